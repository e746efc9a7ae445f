package booking.mytrip

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.interactor.DeleteTripSuccessAction
import app.mytrip.interactor.MyTripCheckInRoute
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Removing a stored trip deletes it, de-registers its notifications, and returns to My Trips with the caller told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class RemoveTripJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun removedTripIsDeletedDeregisteredAndCallerToldAfterwards() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        PreferenceStore(app).fcmToken = "device-1"
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel
        var trip: TripsData? = null
        runBlocking { viewModel.myTripUseCase.retrieveTripDetails("ABC123", null, "Sharma", { trip = it }) { throw AssertionError(it) } }
        viewModel.setMyTripRoute(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, trip)

        fun registrations() = BackendStub.requests().count { "register-device-trip" in it }
        val before = registrations()
        var told: Pair<HomeRoute, Any?>? = null
        viewModel.cancelTrip(trip!!, false, DeleteTripSuccessAction(viewModel) { route, data -> told = route to data })
        repeat(50) { if (told == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        assertEquals(HomeRoute.HOME, told?.first)
        assertEquals(MyTripCheckInRoute.MY_TRIPS, viewModel.uiState.value.route)
        assertNull(runBlocking { viewModel.myTripUseCase.getTripData("ABC123") })
        assertTrue(BackendStub.requests().toString(), registrations() > before)
    }
}
