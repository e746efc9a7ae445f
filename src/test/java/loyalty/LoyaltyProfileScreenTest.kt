package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.Gson
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltyprofile.LoyaltyProfileScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M6/M7: the membership card shows the member's id, points and tier; its header action opens the profile menu. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProfileScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun cardShowsTheMemberAndEditOpensTheProfileMenu() {
        val member = Gson().fromJson(
            """{"membershipId":"AI100200300","mainTier":{"level":"GOLD"},"loyaltyAward":[{"amount":"12500"}]}""",
            MyMembershipData::class.java
        )
        val edits = mutableListOf<LoyaltyRoute?>()
        compose.setContent {
            LoyaltyProfileScreen(
                setBaseUIState = {}, uiState = LoyaltyLandingUiState(membershipDetails = listOf(member)),
                onBackClick = {}, onLogoutButtonClicked = {}, baseUIState = BaseUIState(),
                onEditProfileClicked = { edits += it },
            )
        }
        compose.onNodeWithText("AI100200300", substring = true).assertExists()
        compose.onNodeWithText("12,500 POINTS").assertExists()
        compose.onNodeWithText("CLUB GOLD").assertExists()
        compose.onNodeWithText("List of open membership queries").performClick()
        assertEquals(listOf<LoyaltyRoute?>(LoyaltyRoute.PROFILE_MENU), edits)
    }
}
