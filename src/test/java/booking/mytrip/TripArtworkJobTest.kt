package booking.mytrip

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With a stale sync stamp, loading My Trips fetches the personalised artwork, stores it and queues its images. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripArtworkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val store = PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>())
    private val stamp = store.lastUpdatedTimeForTripPersonalisation

    // The preference store outlives the test's application in this JVM
    @After
    fun restoreStamp() { store.lastUpdatedTimeForTripPersonalisation = stamp }

    @Test
    fun staleArtworkIsFetchedStoredAndItsImagesQueued() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        store.lastUpdatedTimeForTripPersonalisation = 0
        val viewModel = ViewModelProviderModule(app.generatedComponent() as AppComponent, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel
        viewModel.loadTrips()
        fun stored() = runBlocking { viewModel.myTripUseCase.tripRepository.getPersonalizedTrips() }
        repeat(50) { if (stored().isEmpty() || viewModel.uiState.value.customTripDataNew.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "getTripPersonlizationDetails" in it })
        assertEquals(listOf("Agra", "Kerala"), stored().sortedBy { it.index }.map { it.title })
        for (image in listOf("taj.jpg", "kerala.jpg")) {
            val url = BackendStub.url() + "www.airline.example/content/dam/splash/$image"
            assertTrue(url, viewModel.workManager.getWorkInfosForUniqueWork("$url-personalized_trip_image").get().isNotEmpty())
        }
        assertTrue(store.lastUpdatedTimeForTripPersonalisation > 0)
        assertEquals(listOf(1, 2), viewModel.uiState.value.customTripDataNew?.map { it.id })
    }
}
