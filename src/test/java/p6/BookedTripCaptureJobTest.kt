package p6

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job C3: the booking engine's confirmation message (as the web view hands it on) stores the booked PNR as a trip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class BookedTripCaptureJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun confirmedBookingFromWebViewIsStoredAsTrip() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val providers = ViewModelProviderModule(component, null, SavedStateHandle())
        val myTrips = (providers.myTripProvider.get() as MyTripViewModel).myTripUseCase
        val message = """{"data":{"pageTripData":{"id":"ABC123","travelers":[{"names":[{"firstName":"ASHA","lastName":"SHARMA"}]}]}}}"""
        (providers.bookFlightProvider.get() as BookFlightViewModel).addTripDetailsToDB(message, false)

        var stored: String? = null
        repeat(50) {
            if (stored == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
                stored = runBlocking { myTrips.getTripData("ABC123") }?.myTripData?.reference
            }
        }
        assertEquals("ABC123", stored)
    }
}
