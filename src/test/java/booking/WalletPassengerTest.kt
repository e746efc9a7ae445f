package booking

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.helper.AIUtils
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet pass names the passenger of the boarding pass's journey element. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class WalletPassengerTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun journeyElementOfAPassFindsItsTraveller() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel
        val useCase = viewModel.myTripUseCase
        runBlocking { useCase.retrieveTripDetails("ABC123", null, "Sharma", {}) { throw AssertionError(it) } }

        // The pass of the first segment's first traveller carries the journey element id "ABC123-1-1".
        val pax = runBlocking { useCase.getPaxTable("ABC123-1-1") }
        assertEquals("ASHA", AIUtils.decryptStringAESWithGCM(pax?.firstName))
        assertEquals("SHARMA", AIUtils.decryptStringAESWithGCM(pax?.lastName))
    }
}
