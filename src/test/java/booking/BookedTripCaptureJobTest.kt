package booking

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.datastore.PreferenceStore
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.adobe.marketing.mobile.MobileCore
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import home.CampaignRegistrationRouteTest.CampaignListener
import home.CampaignRegistrationRouteTest.Companion.heard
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
import start.idleUntil

/** The booking engine's confirmation message (as the web view hands it on) stores the booked PNR as a trip. */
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

    // A signed-in member's booked trip registers the device with the campaign under the member's e-mail.
    @Test
    fun signedInMembersBookedTripRegistersTheDeviceUnderTheirEmail() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        val store = PreferenceStore(app).apply { setEmailId("asha@example.com") }
        MobileCore.registerExtensions(listOf(CampaignListener::class.java), null)
        val providers = ViewModelProviderModule(app.generatedComponent() as AppComponent, null, SavedStateHandle())
        val bookFlight = providers.bookFlightProvider.get() as BookFlightViewModel
        bookFlight.updateUserLoginStatus(true)
        bookFlight.addTripDetailsToDB("""{"data":{"pageTripData":{"id":"XYZ789","travelers":[{"names":[{"firstName":"RAVI","lastName":"RAO"}]}]}}}""", false)

        val registration = { heard.firstOrNull { it.eventData?.get("registerdevice") == true } }
        idleUntil(5_000) { registration() != null }
        assertEquals("asha@example.com", registration()?.eventData?.get("userkey"))
        store.setEmailId(null)
    }
}
