package baggagescan

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.FlightData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageDetailsBasedOnBoundItem
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageTrackingDetailsCard
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerListingState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My bags: a tracked tag's card shows its label, the route from the latest stop down, a stop without status, and when it was last updated. */
@RunWith(RobolectricTestRunner::class)
class BaggageTrackingCardTest {
    @get:Rule
    val compose = createComposeRule()

    private fun route(order: Int, code: String, status: String?) = BaggageTrackerTagRoute(
        "r$order", "t1", code, "$code airport", null, null, status, "2026-12-15 10:00:00", "AI", "865", order, null)

    @Test
    fun trackedTagShowsItsRouteAndLastUpdate() {
        val tag = BaggageTrackerTag("t1", "AI123456", null, "BOM", "BOM airport", null, null, "Arrived", "2026-12-15 10:00:00",
            BaggageTrackerTagValidStatus.VALID, "AI", "865", null, listOf(route(1, "DEL", "Loaded"), route(2, "BOM", null)), null)
        compose.setContent {
            BaggageTrackingDetailsCard(BaggageTrackerListingState(), tag, {}, FlightData("865", "2026-12-15", "AI"), null)
        }
        compose.onNodeWithText("Bag tag").assertExists()
        compose.onNodeWithText("AI123456").assertExists()
        compose.onNodeWithText("Status not available").assertExists()
        compose.onNodeWithText("Loaded").assertExists()
        compose.onNodeWithText("Last updated ", substring = true).assertExists()
    }

    /** A tracked booking's bound details show its PNR. */
    @Test
    fun boundDetailsShowThePnr() {
        compose.setContent { BaggageDetailsBasedOnBoundItem("AB12CD", true, "DEL", "BOM", null, listOf("865"), "AI", 1, 2, null) }
        compose.onNodeWithText("PNR: AB12CD").assertExists()
    }
}
