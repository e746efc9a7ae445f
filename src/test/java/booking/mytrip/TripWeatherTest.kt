package booking.mytrip

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A trip end the forecast service doesn't know adds no weather, and the detail goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripWeatherTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun failedForecastGivesNoWeatherRatherThanAnError() {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel
        // The stand-in answers 404 for an airport it holds no climate for.
        assertNull(runBlocking { viewModel.myTripUseCase.tripRepository.getWeatherData("ZZZ", "2026-12-20", "10") })
    }
}
