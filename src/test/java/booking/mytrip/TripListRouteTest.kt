package booking.mytrip

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.mytrip.interactor.MyTripCheckInRoute
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.waitStepping

// On the My Trips list: a trip's row gives its departure day as the trip's bound cards do, not the stored timestamp.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class TripListRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun tripRowShowsItsDepartureDay() {
        val viewModel = compose.openUpcomingTripABC123()
        compose.runOnUiThread { viewModel.resetState() }
        compose.waitForIdle()

        val stored = viewModel.uiStateView.value.upcomingData.orEmpty().single { it.pnr == "ABC123" }.departureDate!!
        val day = LocalDateTime.parse(stored, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
            .format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.getDefault()))
        compose.onNodeWithText(day).assertExists()
        assertTrue(compose.onAllNodesWithText(stored).fetchSemanticsNodes().isEmpty())
    }

    // Back from a past trip's page shows the past list it was opened from, not the upcoming one.
    @Test
    fun backFromAPastTripShowsThePastList() {
        val viewModel = compose.openUpcomingTripABC123()
        runBlocking { viewModel.myTripUseCase.retrieveTripDetails("PST456", null, "Khan", null, null) }
        compose.runOnUiThread { viewModel.resetState(); viewModel.loadTrips() }
        compose.waitStepping { viewModel.uiStateView.value.pastData.orEmpty().any { it.pnr == "PST456" } }

        compose.onNodeWithText(compose.activity.getString(R.string.past)).performClick()
        compose.onNodeWithText("PNR PST456", substring = true).performClick()
        compose.waitStepping { viewModel.uiStateView.value.route == MyTripCheckInRoute.PAST_TRIP_DETAIL }
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitStepping { viewModel.uiStateView.value.route == MyTripCheckInRoute.MY_TRIPS }

        compose.onNodeWithText("PNR PST456", substring = true).assertExists()
        assertTrue(compose.onAllNodesWithText("PNR ABC123", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
