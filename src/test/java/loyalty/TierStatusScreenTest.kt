package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import com.google.gson.Gson
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierStatusScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M12: the tier card shows the next tier's target and the tier points still missing (target less points gained). */
@RunWith(RobolectricTestRunner::class)
class TierStatusScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun upgradeCardShowsPointsGainedAgainstTheNextTier() {
        val tier = Gson().fromJson(
            """{"id":"AI1-SEC","code":"SEC","level":"Silver","isActive":true,"category":"AE","tierType":"CURRENT","maintain":false,
               "targets":[{"subType":"UPGRADE","to":"GEC","periodEndDate":"2027-03-31",
                 "awards":[{"code":"TP","amount":"32000","targetAmount":"50000","targetPointsType":"SELECTED PARTNER"}]}]}""",
            MyTiersData.ResponsePayload.TierData::class.java
        )
        compose.setContent { TierStatusScreen(LoyaltyLandingUiState(tiersDetails = listOf(tier))) }
        assertEquals(2, compose.onAllNodesWithText("50,000").fetchSemanticsNodes().size)
        compose.onNodeWithText("18,000", substring = true).assertExists()
    }
}
