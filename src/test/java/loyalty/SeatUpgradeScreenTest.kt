package loyalty

import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints.BuySuccessScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.ZeroPointScreen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.LoyaltyHomeScreen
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

/** Once the seat is eligible and the member holds enough points, the upgrade moves on to its last step. */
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
        compose.setContent { UpgradeSeat(state, { steps += it }, { toasts += it }) }
        compose.waitForIdle()
        assertEquals(2, steps.first())
        assertTrue(toasts.all { it.isEmpty() } && toasts.isNotEmpty())
    }

    /** A member with no points who picks seat upgrade on the member home's redeem tab is shown the zero-points screen. */
    @Test
    fun memberWithoutPointsIsShownTheZeroPointsScreen() {
        val member = Gson().fromJson("""{"loyaltyAward":[{"amount":"0"}]}""", MyMembershipData::class.java)
        val routes = mutableListOf<LoyaltyRoute>()
        compose.setContent {
            LoyaltyHomeScreen(
                baseUIState = BaseUIState(isConnected = true), setBaseUIState = {},
                uiState = LoyaltyLandingUiState(membershipDetails = listOf(member)), homeApiRetryCall = {},
                onSeatUpgradeClick = {}, checkActiveVoucher = {}, click = { route, _, _ -> routes += route },
                updateNavigatedFrom = {}, updateSelectedWhatsNewItem = {}, scrollState = rememberScrollState(),
                exploreIndiaHomePagerState = rememberPagerState { 0 }, isHomeInfinityScrollDone = mutableStateOf(false),
                okayClick = {}, clearProfileError = {}, clearPointsCalculatorDetails = {}, vouchersClickedWhenDown = {},
            )
        }
        compose.onNodeWithText("Redeem Points").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // the redeem page's cards (book, seat upgrade, cash and points) carry no text; each is tapped
        val cards = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()))
        cards.fetchSemanticsNodes().indices.forEach { cards[it].performSemanticsAction(SemanticsActions.OnClick) }
        val tree = compose.onRoot().printToString()
        assertTrue(tree, LoyaltyRoute.SEAT_ZERO_POINTS in routes)
        assertTrue(tree, LoyaltyRoute.SEAT_UPGRADE !in routes)
    }

    /** Buy points from the zero-points screen: once the points are bought, back returns to the seat upgrade. */
    @Test
    fun pointsBoughtFromTheZeroPointsScreenLeadBackToTheSeatUpgrade() {
        val gson = Gson()
        val paid = LoyaltyLandingUiState(
            createOrderResponse = gson.fromJson("""{"hasError":false,"responsePayload":{"data":{"priceCalculation":
                {"order":{"pointsOrdered":1000},"price":{"priceExcludingTax":1500.0,"totalPrice":1770.0}}}}}""", CreateOrderResponse::class.java),
            paymentStatusResponse = gson.fromJson("""{"responsePayload":{"data":{"paymentStatus":{"auth_status":"0300"}}}}""", PaymentStatusResponse::class.java),
        )
        val routes = mutableListOf<LoyaltyRoute>()
        var detail by mutableStateOf<String?>(null)
        compose.setContent {
            val routeDetail = detail
            if (routeDetail == null) ZeroPointScreen(LoyaltyLandingUiState(), { route, _, _ -> routes += route }, { detail = it })
            else BuySuccessScreen(paid.copy(routeDetail = routeDetail), { routes += it }, {})
        }
        compose.onNodeWithText(compose.activity.getString(R.string.buy_points_button_txt)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf(LoyaltyRoute.BUY_POINTS, LoyaltyRoute.SEAT_UPGRADE), routes)
    }

    /** The upgrade screen over [state], its steps and toasts reported; the member's required points are 5000. */
    @androidx.compose.runtime.Composable
    private fun UpgradeSeat(state: LoyaltyLandingUiState, onStep: (Int) -> Unit, onToast: (String) -> Unit) = UpgradeSeatScreen(
        baseUIState = BaseUIState(), uiLoyaltyState = state, onBackPressed = {}, updateSauaInfo = {}, initUpdateInfo = {},
        insertPInfo = {}, updatePInfo = {}, deletePInfo = {}, getHyphenSeparatedFormat = { it }, getUpgradeClassName = { it },
        updateBookingButton = {}, getRequiredPointsToUpgrade = { 5000 },
        createEligibilityRequestModel = { _, _ -> error("not called") }, createBookingRequestModel = { _, _, _ -> error("not called") },
        checkEligibility = { _: JsonObject -> }, upgradeBookingClass = { _: JsonObject -> }, onUpdatedSelectedIndex = onStep,
        clearSauaData = {}, onWebViewLoad = { _, _ -> }, showLoadingInLoyalty = {}, updateRouteDetail = {}, updateToast = onToast,
        showRedemptionBlocked = {}, onBuyPointsClick = {}, upgradeProcessIsInProgress = {}, calculatePointsTobeNeeded = { 0 },
    )

    /** System back from the last step, then Continue again: the next eligible answer moves on to the last step again. */
    @Test
    fun backFromTheLastStepThenEligibleAgainMovesOn() {
        val member = Gson().fromJson("""{"loyaltyAward":[{"amount":9000}]}""", MyMembershipData::class.java)
        val eligible = compose.activity.getString(R.string.you_are_eligible_to_upgrade_the_seat)
        var state by mutableStateOf(LoyaltyLandingUiState(toastMsg = eligible, membershipDetails = listOf(member), selectedTabIndex = 1))
        val steps = mutableListOf<Int>()
        compose.setContent { UpgradeSeat(state, { steps += it }, {}) }
        compose.waitForIdle()
        // the view model's answers to the screen's calls: on to the last step, toast consumed
        state = state.copy(selectedTabIndex = 2, toastMsg = "")
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        state = state.copy(selectedTabIndex = 1, toastMsg = eligible)
        compose.waitForIdle()
        assertEquals(listOf(2, 1, 2), steps)
    }
}
