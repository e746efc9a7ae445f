package booking

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.idleUntil

// The event the web check-in page hands to CheckInViewModel.handleWebCheckInEvent has the
// checked-in trip fetched from the back end and stored, with the completion notice; a malformed
// event is refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class WebCheckInEventTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun checkedInTravellerEventStoresTheTrip() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).checkInProvider.get() as CheckInViewModel
        val trips = component.myTripUseCaseProvider.get()

        viewModel.handleWebCheckInEvent("""{"action":"OTHER","data":{"checkedInTravelerList":[{"orderId":"ABC123","lastName":"SHARMA"}]}}""", true)
        idleUntil(timeoutMs = 2_000) { false }
        assertNull(runBlocking { trips.getTripData("ABC123") })
        assertNull(ShadowToast.getLatestToast())

        viewModel.handleWebCheckInEvent("""{"action":"CHECKED_IN_TRAVELER_LIST","data":{"checkedInTravelerList":[{"orderId":"ABC123","lastName":"SHARMA"}]}}""", true)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("ABC123", runBlocking { trips.getTripData("ABC123") }?.pnr)
        assertEquals(app.getString(R.string.ai_check_in_completed), ShadowToast.getTextOfLatestToast())
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
