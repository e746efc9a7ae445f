package loyalty

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import com.google.gson.Gson
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator.PointsCalculatorDetailScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator.PointsCalculatorFormScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A points answer with earn and upgrade points opens the details with just those tabs, in order. */
@RunWith(RobolectricTestRunner::class)
class PointsCalculatorFormTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun answerOpensDetailsWithItsTabs() {
        val points = Gson().fromJson(
            """{"responsePayload":{"points":{"earn":[{}],"burn":[],"upgrade":[{}]}}}""",
            TierLevelsPoints::class.java,
        )
        val state = LoyaltyLandingUiState(
            toastMsg = compose.activity.getString(R.string.valid_data),
            pointsTierLevel = points,
        )
        val details = mutableListOf<PointsCalculatorFormDetails>()
        val routes = mutableListOf<LoyaltyRoute>()
        val toasts = mutableListOf<String?>()
        compose.setContent {
            PointsCalculatorFormScreen(
                uiLoyaltyState = state,
                onBackPressed = {},
                updatePointsCalculatorDetails = { details += it },
                updatePointResponseDetails = {},
                showLoadingInLoyalty = {},
                forwardNavigation = { routes += it },
                getPoints = { _, _, _, _, _, _ -> },
                getTierLevels = {},
                clearPointsCalculatorDetails = {},
                updateErrorResponse = {},
                updateToastMessage = { toasts += it },
            )
        }
        compose.waitForIdle()
        assertEquals(LoyaltyRoute.POINTS_CALCULATOR_DETAILS, routes.first())
        assertEquals(listOf("Earn", "Upgrade"), details.first { it.pointsTabList.isNotEmpty() }.pointsTabList)
        assertEquals("", toasts.first())
    }

    /** A bonus on points earned shows on the Earn tab with its bonus and factor in the text; the earn line names the factor. */
    @Test
    fun earnTabShowsTheBonusAndFactor() {
        val points = Gson().fromJson(
            """{"responsePayload":{"points":{"earn":[{"bonus":25,"factor":150}],"burn":[],"upgrade":[]}}}""",
            TierLevelsPoints::class.java,
        )
        val state = LoyaltyLandingUiState(pointsTierLevel = points, pointsDetails = PointsCalculatorFormDetails(pointsTabList = listOf("Earn")))
        compose.setContent { PointsCalculatorDetailScreen(state, {}, {}, {}, {}, { _, _ -> }, {}) }
        compose.onNodeWithText("Extra pt with  25  points Extra pt earn for  150 ").assertExists()
        compose.onNodeWithText("Pt earned  150  txt msg").assertExists()
    }

    /** For the account summary's Gold member the form opens at the member's tier, Gold, and asks the points for its code. */
    @Test
    fun formOpensAtTheMembersTier() {
        backend.BackendStub.start()
        try {
            val vm = memberViewModel("AI1000001", "AI1000001", 48250)
            vm.updateMyMembershipDetailsFromServer(false)
            settle { vm.uiState.value.membershipDetails.firstOrNull()?.mainTier != null }
            vm.clearPointsCalculatorDetails()
            val details = mutableListOf<PointsCalculatorFormDetails>()
            compose.setContent {
                PointsCalculatorFormScreen(
                    uiLoyaltyState = vm.uiState.value, onBackPressed = {}, updatePointsCalculatorDetails = { details += it },
                    updatePointResponseDetails = {}, showLoadingInLoyalty = {}, forwardNavigation = {},
                    getPoints = { _, _, _, _, _, _ -> }, getTierLevels = {}, clearPointsCalculatorDetails = {},
                    updateErrorResponse = {}, updateToastMessage = {},
                )
            }
            compose.onNodeWithText("Gold").assertExists()
            assertEquals("GEC", details.last().tierLevelCode)
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** Over the loyalty stand-in: the details' Redeem tab lists the points each cabin needs on the route. */
    @Test
    fun redeemTabListsThePointsEachCabinNeeds() {
        backend.BackendStub.start()
        try {
            val vm = memberViewModel("AI1000001", "AI1000001", 48250)
            vm.getPoints("DEL", "BOM", "ECO", "O", "AI", "GEC")
            settle { vm.uiState.value.pointsTierLevel?.responsePayload != null }
            val state = vm.uiState.value.copy(pointsDetails = PointsCalculatorFormDetails(pointsTabList = listOf("Redeem")))
            compose.setContent { PointsCalculatorDetailScreen(state, {}, {}, {}, {}, { _, _ -> }, {}) }
            // DEL-BOM's 1150 km are two started 1000 km: 10,000 points in economy, 24,000 in business
            compose.onNodeWithText("10,000").assertExists()
            compose.onNodeWithText("24,000").assertExists()
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** Over the loyalty stand-in: the Upgrade tab lists the points from the asked cabin to each higher one, and Get started leads to the seat upgrade. */
    @Test
    fun upgradeTabListsThePointsToEachHigherCabin() {
        backend.BackendStub.start()
        try {
            val vm = memberViewModel("AI1000001", "AI1000001", 48250)
            vm.getPoints("DEL", "BOM", "ECO", "O", "AI", "GEC")
            settle { vm.uiState.value.pointsTierLevel?.responsePayload != null }
            val state = vm.uiState.value.copy(pointsDetails = PointsCalculatorFormDetails(pointsTabList = listOf("Upgrade")))
            val routes = mutableListOf<LoyaltyRoute>()
            compose.setContent { PointsCalculatorDetailScreen(state, {}, {}, { routes += it }, {}, { _, _ -> }, {}) }
            // DEL-BOM's two started 1000 km: 6,000 points up to premium economy, 14,000 up to business
            compose.onNodeWithText("6,000").assertExists()
            compose.onNodeWithText("14,000").assertExists()
            compose.onNodeWithText(compose.activity.getString(R.string.get_started)).performSemanticsAction(SemanticsActions.OnClick)
            assertEquals(listOf(LoyaltyRoute.SEAT_UPGRADE), routes)
        } finally {
            backend.BackendStub.stop()
        }
    }
}
