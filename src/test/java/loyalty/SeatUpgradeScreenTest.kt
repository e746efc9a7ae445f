package loyalty

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.UpgradeSeatScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M16: once the seat is eligible and the member holds enough points, the upgrade moves on to its last step. */
@RunWith(RobolectricTestRunner::class)
class SeatUpgradeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun eligibleWithEnoughPointsGoesToTheLastStep() {
        val member = Gson().fromJson("""{"loyaltyAward":[{"amount":9000}]}""", MyMembershipData::class.java)
        val state = LoyaltyLandingUiState(
            toastMsg = compose.activity.getString(R.string.you_are_eligible_to_upgrade_the_seat),
            membershipDetails = listOf(member),
            selectedTabIndex = 1,
        )
        val steps = mutableListOf<Int>()
        val toasts = mutableListOf<String>()
        compose.setContent {
            UpgradeSeatScreen(
                baseUIState = BaseUIState(),
                uiLoyaltyState = state,
                onBackPressed = {},
                updateSauaInfo = {},
                initUpdateInfo = {},
                insertPInfo = {},
                updatePInfo = {},
                deletePInfo = {},
                getHyphenSeparatedFormat = { it },
                getUpgradeClassName = { it },
                updateBookingButton = {},
                getRequiredPointsToUpgrade = { 5000 },
                createEligibilityRequestModel = { _, _ -> error("not called") },
                createBookingRequestModel = { _, _, _ -> error("not called") },
                checkEligibility = { _: JsonObject -> },
                upgradeBookingClass = { _: JsonObject -> },
                onUpdatedSelectedIndex = { steps += it },
                clearSauaData = {},
                onWebViewLoad = { _, _ -> },
                showLoadingInLoyalty = {},
                updateRouteDetail = {},
                updateToast = { toasts += it },
                showRedemptionBlocked = {},
                onBuyPointsClick = {},
                upgradeProcessIsInProgress = {},
                calculatePointsTobeNeeded = { 0 },
            )
        }
        compose.waitForIdle()
        assertEquals(2, steps.first())
        assertTrue(toasts.all { it.isEmpty() } && toasts.isNotEmpty())
    }
}
