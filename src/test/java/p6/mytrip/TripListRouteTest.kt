package p6.mytrip

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job D1 on the My Trips list: a trip's row gives its departure day as the trip's bound cards do, not the stored timestamp.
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
}
