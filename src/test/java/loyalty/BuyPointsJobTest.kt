package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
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

/** M15: points asked for are ordered rounded up to a hundred, and the created order is paid for through the payment step. */
@RunWith(RobolectricTestRunner::class)
class BuyPointsJobTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun orderIsRoundedUpThenPaymentStartsForIt() {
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
        assertEquals("300", orders.single().pointsOrdered)

        state = state.copy(selectedTabIndexBuy = 1, orderId = "ORD-1", totalPrice = 885.0)
        compose.onNodeWithText("Proceed to pay").performScrollTo().performClick()
        assertEquals("ORD-1", payments.single().orderid)
        assertEquals("885.00", payments.single().amount)
    }
}
