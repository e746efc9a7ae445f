package p6.mytrip

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.waitStepping

// Job D3 on a trip's page: the stand-in's forecast at both ends shows on the bound card.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripDetailRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun boundCardShowsTheForecastAtBothEnds() {
        val viewModel = compose.openUpcomingTripABC123()
        fun bound() = (viewModel.uiStateView.value.data as MyTripDetailData).boundsSelectionData.first()
        compose.waitStepping { bound().departureTemperatureCelcius != null && bound().arrivalTemperatureCelcius != null }
        compose.waitForIdle()
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "weather/v1/forecast?airportCode=DEL" in it })
        for (shown in listOf(bound().departureTemperatureCelcius!!, bound().arrivalTemperatureFahrenheit!!)) {
            assertTrue(shown, compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
