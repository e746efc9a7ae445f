package com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Smallest number of points that can be bought in one order. */
const val MIN_POINTS_TO_BUY = 100L

/**
 * Buy points in two steps, chosen by selectedTabIndexBuy: 0 enters the amount and creates the
 * order, 1 shows the order summary and starts the payment. Once the payment is initiated, the
 * payment page (LoyaltyRouteExternal.BILLING) takes over.
 */
@Composable
fun BuyFlyingPointScreen(
    uiState: LoyaltyLandingUiState,
    baseUIState: BaseUIState,
    showToast: (String) -> Unit,
    loyaltyInternalNavigation: (LoyaltyRoute) -> Unit,
    onUpdatedSelectedIndex: (Int) -> Unit,
    onUpdatedBuyPoints: (String) -> Unit,
    onCreateBuyOrder: (CreateOrderRequest) -> Unit,
    onInitiatePayment: (InitiatePaymentRequest) -> Unit,
    termsAndConditionsNav: (LoyaltyRouteExternal) -> Unit,
) {
    val context = LocalContext.current
    val step = uiState.selectedTabIndexBuy
    // Back from the amount returns to the What's New card that opened buying, else to the member home.
    BackHandler {
        when {
            step == 1 -> onUpdatedSelectedIndex(0)
            uiState.buyPointsNavFromWhatsNew -> loyaltyInternalNavigation(LoyaltyRoute.WHATS_NEW_DETAILS)
            else -> loyaltyInternalNavigation(LoyaltyRoute.LOYALTY_HOME)
        }
    }
    // A message handed to showToast (the minimum amount, a refused order) shows here once, then clears.
    LaunchedEffect(uiState.toastMsg) {
        if (!uiState.toastMsg.isNullOrEmpty()) {
            Toast.makeText(context, uiState.toastMsg, Toast.LENGTH_SHORT).show()
            showToast("")
        }
    }
    // The payment page opens as soon as the initiated payment is known.
    LaunchedEffect(uiState.initiatePaymentResponse) {
        if (uiState.initiatePaymentResponse != null && uiState.paymentWeb) {
            termsAndConditionsNav(LoyaltyRouteExternal.BILLING)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiWhite)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        if (step == 0) {
            EnterPointsScreen(uiState, onUpdatedBuyPoints)
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading,
                onClick = {
                    val points = uiState.buyPoints.toLongOrNull() ?: 0L
                    if (points < MIN_POINTS_TO_BUY) {
                        showToast(context.getString(R.string.buy_points_minimum, MIN_POINTS_TO_BUY))
                    } else {
                        onCreateBuyOrder(
                            CreateOrderRequest(
                                pointsOrdered = points.toString(),
                                currencyCode = "INR",
                                catalogueReference = "DIRECT",
                            )
                        )
                    }
                },
            ) {
                Text(text = stringResource(R.string.buy_points_continue))
            }
        } else {
            BuyPointsScreen(uiState) { onUpdatedSelectedIndex(it) }
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading && uiState.orderId != null,
                onClick = {
                    onInitiatePayment(
                        InitiatePaymentRequest(
                            orderid = uiState.orderId,
                            amount = String.format(Locale.US, "%.2f", uiState.totalPrice ?: 0.0),
                            orderDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date()),
                        )
                    )
                },
            ) {
                Text(text = stringResource(R.string.buy_points_pay))
            }
        }
    }
}
