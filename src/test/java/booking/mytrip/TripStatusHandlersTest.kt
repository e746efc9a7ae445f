package booking.mytrip

import android.os.Looper
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.interactor.TripDetailStatusHandler
import app.mytrip.interactor.TripStatusHandler
import app.mytrip.viewmodel.MyTripViewModel
import app.util.TripStatus
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The trip screens' result handlers list a found trip, and remove one that the back end reports cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripStatusHandlersTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idleUntil(done: () -> Boolean) = repeat(50) {
        if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun foundTripIsListedAndCancelledTripIsRemoved() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel
        val state = object : State<MyTripState> { override val value get() = viewModel.uiState.value }
        viewModel.uiState.update { it.copy(upcomingData = SnapshotStateList()) }

        // A check-in event hands the found trip to TripStatusHandler: its card is listed
        viewModel.handleCancelledTrip("ABC123", null, "Sharma", TripStatusHandler(viewModel, state)) { throw AssertionError(it) }
        idleUntil { viewModel.uiState.value.upcomingData.orEmpty().isNotEmpty() }
        assertEquals(listOf("ABC123"), viewModel.uiState.value.upcomingData.orEmpty().map { it.pnr })

        // The trip page's refresh: a found trip shows no error, a cancelled one is removed
        var found: TripsData? = null
        runBlocking { viewModel.myTripUseCase.retrieveTripDetails("ABC123", null, "Sharma", { found = it }, null) }
        TripDetailStatusHandler(viewModel, null, app, state)(found!!)
        idleUntil { false }
        assertEquals(0, ShadowToast.shownToastCount())
        TripDetailStatusHandler(viewModel, null, app, state)(TripsData(pnr = "ABC123", status = TripStatus.CANCELLED))
        idleUntil { viewModel.uiState.value.upcomingData.orEmpty().isEmpty() }
        assertNull(runBlocking { viewModel.myTripUseCase.getTripData("ABC123") })
        assertEquals(emptyList<String?>(), viewModel.uiState.value.upcomingData.orEmpty().map { it.pnr })
    }
}
