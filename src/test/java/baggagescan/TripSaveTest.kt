package baggagescan

import aeye.viewmodel.AEyeViewModel
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import app.obrelia.AddObreLiaViewModel
import app.obrelia.addOrRefreshTrip
import app.syrirex.interactor.AEyeExternalRoute
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Saving a booking to My Trips from the baggage and scan screens: the allowance form and the scan result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripSaveTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<AIApplication>()
    private fun viewModels() = ViewModelProviderModule(app.generatedComponent() as AppComponent, null, SavedStateHandle())

    /** "Save to my trip" with a ticket number in place of a PNR. */
    @Test
    fun ticketNumberSavesTheBookingFoundByItsTravelDocument() = runBlocking {
        val trips = (viewModels().myTripProvider.get() as MyTripViewModel).myTripUseCase
        val form = AddObreLiaViewModel(trips)
        form.state.update { it.copy(pnr = "0982400000022", lastName = "Rao") }
        addOrRefreshTrip(form)
        assertNotNull(trips.getTripData("XYZ789"))
    }

    /** Adding a scanned booking the back end doesn't hold reports it and opens no trip. */
    @Test
    fun scannedBookingNotFoundIsReportedAndOpensNoTrip() {
        val aEye = viewModels().baggageDetailsProvider.get() as AEyeViewModel
        aEye.setUIState(AEyeState(externalNavigation = AEyeExternalRoute.AYE_RESULT,
            barcodeExtractedDetails = BarcodeExtractedDetails(lastName = "SHARMA", pnr = "ZZZ999")))
        aEye.lookupTrip()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && aEye.uiState.value.externalNavigation == AEyeExternalRoute.AYE_RESULT) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(AEyeExternalRoute.AYE_RESULT, aEye.uiState.value.externalNavigation)
        assertEquals(app.getString(R.string.validation_error), ShadowToast.getTextOfLatestToast())
    }
}
