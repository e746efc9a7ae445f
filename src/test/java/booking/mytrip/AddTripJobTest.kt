package booking.mytrip

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import app.util.TripStatus
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding a trip by PNR or ticket number + last name (as the Add Trip screen does) reaches the back end and stores the trip; a wrong PNR stores nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class AddTripJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun viewModel(): MyTripViewModel {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        return ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel
    }

    @Test
    fun tripFoundByPnrAndLastNameIsStoredAndWrongPnrIsNot() = runBlocking {
        val useCase = viewModel().myTripUseCase
        // with a push token the found trip is registered for its updates too, and stays whole
        PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>()).fcmToken = "device-1"
        var found: TripsData? = null
        var error: String? = null
        useCase.retrieveTripDetails("abc123", null, "Sharma", { found = it }) { error = it }
        assertNull(error)
        assertEquals("ABC123", found?.pnr)
        assertNotNull(useCase.getTripData("ABC123"))
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "retrieve-pnr" in it })
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "register-device-trip" in it })

        useCase.retrieveTripDetails("ZZZ999", null, "Sharma", { found = it }) { error = it }
        assertTrue(found?.status != TripStatus.SUCCESS && found?.status != TripStatus.ACTIVE)
        assertNull(useCase.getTripData("ZZZ999"))

        // by ticket number: the stand-in finds the booking by its travel document
        found = null
        useCase.retrieveTripDetails(null, "0982400000022", "Rao", { found = it }) { error = it }
        assertEquals("XYZ789", found?.pnr)
        assertNotNull(useCase.getTripData("XYZ789"))
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "retrieve-pnr-traveldocid" in it })
    }
}
