package loyalty

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import backend.LoyaltyEndpoints
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints.BuySuccessScreen
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest
import com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints.BuyFlyingPointScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points asked for are ordered as typed (as the summary shows them), the order shows its total in rupees, and it is paid for through the payment step. */
@RunWith(RobolectricTestRunner::class)
class BuyPointsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun orderIsTheTypedAmountThenPaymentStartsForIt() {
        val orders = mutableListOf<CreateOrderRequest>()
        val payments = mutableListOf<InitiatePaymentRequest>()
        var state by mutableStateOf(LoyaltyLandingUiState(buyPoints = "250"))
        compose.setContent {
            BuyFlyingPointScreen(
                uiState = state, baseUIState = BaseUIState(), showToast = {}, loyaltyInternalNavigation = {},
                onUpdatedSelectedIndex = {}, onUpdatedBuyPoints = {}, onCreateBuyOrder = { orders += it },
                onInitiatePayment = { payments += it }, termsAndConditionsNav = {},
            )
        }
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        assertEquals("250", orders.single().pointsOrdered)

        state = state.copy(selectedTabIndexBuy = 1, orderId = "ORD-1", amount = 750.0, totalPrice = 885.0)
        compose.onNodeWithText("₹ 885.00").assertExists()
        compose.onNodeWithText("Proceed to pay").performScrollTo().performClick()
        assertEquals("ORD-1", payments.single().orderid)
        assertEquals("885.00", payments.single().amount)
    }

    /** Too few points: the minimum, handed to showToast as LoyaltyScreen stores it, shows on this screen and is then cleared (it showed nowhere, until a partner's page). */
    @Test
    fun tooFewPointsShowsTheMinimumOnce() {
        var state by mutableStateOf(LoyaltyLandingUiState(buyPoints = "50"))
        compose.setContent {
            BuyFlyingPointScreen(
                uiState = state, baseUIState = BaseUIState(), showToast = { state = state.copy(toastMsg = it) }, loyaltyInternalNavigation = {},
                onUpdatedSelectedIndex = {}, onUpdatedBuyPoints = {}, onCreateBuyOrder = {}, onInitiatePayment = {}, termsAndConditionsNav = {},
            )
        }
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        compose.waitForIdle()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(context.getString(R.string.buy_points_minimum, 100L), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("", state.toastMsg)
    }

    /** Back from the amount returns to the What's New card whose Buy points opened it, and else to the member home. */
    @Test
    fun backFromTheAmountReturnsWhereBuyingWasOpened() {
        val routes = mutableListOf<LoyaltyRoute>()
        var state by mutableStateOf(LoyaltyLandingUiState(buyPointsNavFromWhatsNew = true))
        compose.setContent {
            BuyFlyingPointScreen(
                uiState = state, baseUIState = BaseUIState(), showToast = {}, loyaltyInternalNavigation = { routes += it },
                onUpdatedSelectedIndex = {}, onUpdatedBuyPoints = {}, onCreateBuyOrder = {}, onInitiatePayment = {}, termsAndConditionsNav = {},
            )
        }
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        state = state.copy(buyPointsNavFromWhatsNew = false)
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf(LoyaltyRoute.WHATS_NEW_DETAILS, LoyaltyRoute.LOYALTY_HOME), routes)
    }

    /** Over the billing stand-in: an unpaid order offers no receipt; once paid, the success screen shows the points and total ordered with its receipt, and buying again starts at the amount. */
    @Test
    fun paidOrderShowsWhatWasBoughtAndItsReceipt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = memberViewModel("AI1000001", "AI1000001", 48250)
        vm.createOrder(CreateOrderRequest(pointsOrdered = "1000", currencyCode = "INR", catalogueReference = "DIRECT"))
        settle { vm.uiState.value.orderId != null }
        val orderId = vm.uiState.value.orderId!!
        // 1000 points at 1.50, plus 18% tax
        assertEquals(1770.0, vm.uiState.value.totalPrice)
        vm.initiatePayment(InitiatePaymentRequest(orderid = orderId, amount = "1770.00", orderDate = "2026-12-16T10:00:00+05:30"))
        settle { vm.uiState.value.paymentWeb }
        assertTrue(vm.webviewLoadHtml().contains("BD$orderId"))

        // the payment page's event, as LoyaltyUIInteractor and LoyaltyScreen take it: back from the page, then the status
        fun paymentPageReturns() {
            vm.clearExternalRouteAndData()
            vm.clearAllPurchaseData()
            vm.setSelectedRouteAndData(LoyaltyRoute.BUY_POINTS, null)
            vm.clearPaymentStatus()
            vm.getPaymentStatus()
            settle { vm.uiState.value.paymentStatusResponse != null }
        }
        paymentPageReturns()
        var state by mutableStateOf(vm.uiState.value)
        compose.setContent { BuySuccessScreen(state, {}, vm::createPdf) }
        compose.onNodeWithText(context.getString(R.string.download_receipt)).assertDoesNotExist()

        LoyaltyEndpoints.markPaid(orderId)
        paymentPageReturns()
        state = vm.uiState.value
        compose.onNodeWithText(context.getString(R.string.air_india_points, "1,000"), substring = true).assertExists()
        compose.onNodeWithText("1,770.00", substring = true).assertExists()
        compose.onNodeWithText("${context.getString(R.string.tax)} 18%").assertExists() // a rate, not an amount

        compose.onNodeWithText(context.getString(R.string.download_receipt)).assertExists()

        // Buy points again (LoyaltyUIInteractor's BUY_POINTS) opens at the amount, not at the paid order's summary
        vm.clearAllPurchaseData()
        vm.clearPaymentStatus()
        assertEquals(0, vm.uiState.value.selectedTabIndexBuy)
    }

    /** A receipt that the back end refuses (here: for no paid order) is logged and not saved; the app does not crash. */
    @Test
    fun refusedReceiptDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val vm = memberViewModel("AI1000001", "AI1000001", 48250)
        vm.createPdf()
        repeat(20) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(false, vm.uiState.value.downloadSuccess)
    }
}
