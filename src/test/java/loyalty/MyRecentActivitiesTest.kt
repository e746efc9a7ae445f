package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText

import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities.MyRecentActivities
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M10: recent activity lists a flight with its airports and earned points, and a redemption with the points spent. */
@RunWith(RobolectricTestRunner::class)
class MyRecentActivitiesTest {
    @get:Rule
    val compose = createComposeRule()

    private fun page(json: String) = Json { ignoreUnknownKeys = true }.decodeFromString<ActivitiesPage>(json)

    @Test
    fun flightAndRedemptionRowsShowTheirPoints() {
        val flight = page(
            """{"id":"A1","transaction":{"total":[{"code":"RP","amount":"1150"},{"code":"TP","amount":"1150"}]},
               "included":{"activityType":"FLIGHT","description":"AI 101 DEL-BOM","referenceDate":[2026,11,2],
               "flight":{"segments":[{"departure":{"iataCode":"DEL"},"arrival":{"iataCode":"BOM"}}]}}}"""
        )
        val redemption = page(
            """{"id":"A2","transaction":{"total":[{"code":"RP","amount":"-8000"}]},
               "included":{"activityType":"REDEMPTION","description":"Award ticket BOM-BLR","referenceDate":[2026,10,14]}}"""
        )
        compose.setContent {
            val items = flowOf(PagingData.from(listOf(flight, redemption))).collectAsLazyPagingItems()
            MyRecentActivities(items, {}, LoyaltyLandingUiState(), {})
        }
        compose.onNodeWithText("DEL").assertExists()
        compose.onNodeWithText("BOM").assertExists()
        compose.onNodeWithText("+1,150 Reward points").assertExists()
        compose.onNodeWithText("Award ticket BOM-BLR").assertExists()
        compose.onNodeWithText("-8,000 Reward points").assertExists()
    }
}
