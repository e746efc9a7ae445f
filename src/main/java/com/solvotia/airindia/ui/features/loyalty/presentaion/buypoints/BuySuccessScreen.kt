/*
 * Renders the result page of a points purchase from a shared LoyaltyLandingUiState, choosing a
 * confirmation view or a failure view by whether the payment status auth_status contains "300".
 * The confirmation view shows the points ordered, a price breakdown and a receipt button. That
 * button only raises a local flag; on the next composition this either opens a storage permission
 * dialog or, from Android 13 on, calls downloadButtonClick directly. One-shot messages held in the
 * state are shown as toasts and cleared by writing back into that same object. Back presses and
 * Close both pick a LoyaltyRoute for onBackPressed.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints

import android.Manifest
import android.os.Build
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import analytics.AnalyticsTracker
import analytics.trackEvent

import buttons.ButtonLabel

import buttonstyle.ButtonBorder
import buttonstyle.ButtonStyle

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiRed600Brand
import com.solvotia.airindia.ui.ui.theme.AiGreenDark
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite

import dialogs.PermissionDialog

import java.util.Locale

import tokens.ColorTokens

import toolbar.IconButtonLabeled

/**
 * Takes the shared loyalty state, a callback that receives the route to return to, and
 * downloadButtonClick, which this screen calls only once the storage permission step has been
 * granted or skipped.
 */
@Composable
fun BuySuccessScreen(
    uiLoyaltyState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit,
    downloadButtonClick: () -> Unit
) {
    val context = LocalContext.current
    // Tax is derived as total price minus the price excluding tax, with a missing pre-tax price
    // counted as 0.0. For example, a total of 1180.0 and a pre-tax price of 1000.0 give 180.0.
    // When the price object itself is absent, fareFinal is null and is handed on as the tax amount
    // as it is.
    val fareFinal = uiLoyaltyState.createOrderResponse?.responsePayload?.data?.priceCalculation?.price?.let {
        it.totalPrice - (uiLoyaltyState.createOrderResponse?.responsePayload?.data?.priceCalculation?.price?.priceExcludingTax ?: 0.0)}

    // Remembered across recompositions. The download button sets it to true, and it goes back to
    // false once the permission flow ends, whether the permission was granted, denied or bypassed.
    var showPermission by remember {
        mutableStateOf(false)
    }
    // These defaults describe the non-success view: an add-pass icon, a red label with the
    // download receipt text, and a subtitle about paying any extra amount at the gate. The success
    // branch below overwrites them before they are drawn.
    var statusIcon = painterResource(R.drawable.ic_pass_add)
    var approveLabel = stringResource(R.string.downlod_reciept).uppercase(Locale.ROOT)
    var subtitleShown = stringResource(R.string.if_additional_amount_is_required_you_will_be_required_to_pay_it_at_the_gate)
    var iconColorPoint = AiRed600Brand
    var textStyle = AITypography.current.subTitleNVPoint
    // This block runs during composition. Setting showPermission back to false causes another
    // recomposition, in which the block is skipped.
    if(showPermission) {
        // Below Android 13 (TIRAMISU), the download goes through a dialog that asks for
        // WRITE_EXTERNAL_STORAGE. A denial just closes the flow without downloading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionDialog(
                onPermissionGranted = {
                    downloadButtonClick()
                    showPermission = false
                },
                onPermissionDenied = {
                    showPermission = false
                },
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                title = context.getString(R.string.permission_required),
                description = context.getString(R.string.storage_permission_message)
            )
        }else{
            // From Android 13 on, the permission step is skipped and the download starts at once.
            // Clearing the flag right after keeps the next recomposition from starting it again.
            downloadButtonClick()
            showPermission = false
        }
    }
    // downloadSuccess is a mutable field of the state object. It is reset right after the toast so
    // that later recompositions do not show the toast again.
    if(uiLoyaltyState.downloadSuccess){
        Toast.makeText(context, context.getString(R.string.download_success), Toast.LENGTH_SHORT).show()
        uiLoyaltyState.downloadSuccess = false
    }
    // A failed download leaves this message; it is shown here once and cleared the same way.
    if (uiLoyaltyState.toastMsg == context.getString(R.string.something_went_wrong_try_again_later)) {
        Toast.makeText(context, uiLoyaltyState.toastMsg, Toast.LENGTH_SHORT).show()
        uiLoyaltyState.toastMsg = ""
    }
    // This auth_status test decides the success view here and again in the back handler, the Close
    // button and three places in the card body. Every copy must agree, so a change to the test has
    // to be made in each one.
    if (uiLoyaltyState.paymentStatusResponse
            ?.responsePayload?.data?.paymentStatus
            ?.auth_status?.contains("300") == true
    ) {
        // Reports the confirmation page under the same page name that the download button's
        // analytics event uses.
        OnPageLoadEvent("Loyalty Buy Flying Return Points - Order Confirmation")
        statusIcon = painterResource(R.drawable.ic_success)
        approveLabel = stringResource(R.string.your_purchase_was_successful).uppercase(Locale.ROOT)
        iconColorPoint = AiGreenDark
        textStyle = AITypography.current.subTitleSWide1
        // Puts the bold points count after the purchased text, then keeps only the plain string
        // through .text, which drops the span styles.
        subtitleShown = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = AiTextBody,
                )
            ) {
                append(
                    stringResource(R.string.you_have_successfully_purchased)
                )
                append(" ")
            }
            withStyle(
                style = SpanStyle(
                    color = AiTextBody,
                    fontSize = TextUnit(16f, TextUnitType.Sp),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(
                    formatAmountWithCommas(uiLoyaltyState.createOrderResponse?.responsePayload?.data?.priceCalculation?.order?.pointsOrdered.toString())
                )
                append(" ")
                append(
                    stringResource(R.string.air_india_points)
                )
            }
        }.text
    }
    // Overrides system back. A route detail that begins with the seat_upg string returns to
    // SEAT_UPGRADE after a successful payment and to BUY_POINTS otherwise. Any other route,
    // including a null routeDetail (the null comparison is not true), goes to LOYALTY_HOME.
    BackHandler {
        if (uiLoyaltyState.routeDetail?.startsWith(context.getString(R.string.seat_upg)) == true) {
            if (uiLoyaltyState.paymentStatusResponse
                    ?.responsePayload?.data?.paymentStatus
                    ?.auth_status?.contains("300") == true
            ) {
                onBackPressed(LoyaltyRoute.SEAT_UPGRADE)
            } else {
                onBackPressed(LoyaltyRoute.BUY_POINTS)
            }
        } else {
            onBackPressed(LoyaltyRoute.LOYALTY_HOME)
        }
    }
    // While the state reports loading, nothing below is drawn. The toasts, the permission flow and
    // the back handling above still run.
    if(!uiLoyaltyState.isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(AiBackgroundDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Close action repeats the BackHandler routing, so both exits land on the same
            // LoyaltyRoute. Keep the two in step when either changes.
            IconButtonLabeled(
                iconRes = R.drawable.arrow_back_2,
                label = stringResource(R.string.close)
                    .uppercase(Locale.ROOT),
                onClick = {
                    if (uiLoyaltyState.routeDetail?.startsWith(context.getString(R.string.seat_upg)) == true) {
                        if (uiLoyaltyState.paymentStatusResponse
                                ?.responsePayload?.data?.paymentStatus
                                ?.auth_status?.contains("300") == true
                        ) {
                            onBackPressed(LoyaltyRoute.SEAT_UPGRADE)
                        } else {
                            onBackPressed(LoyaltyRoute.BUY_POINTS)
                        }
                    } else {
                        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
                    }
                },
                onTrailingIconClick = {},
                showTrailingIcon = false
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // White card with 8dp rounded corners. The clip comes before the background so
                // that the fill follows the rounded shape.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .background(AiWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header row that pairs the status icon with the label, both taken from the
                    // success or default values chosen above.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = statusIcon,
                            contentDescription = null,
                        )
                        Text(
                            text = approveLabel,
                            modifier = Modifier.padding(start = 8.dp),
                            color = iconColorPoint,
                            fontWeight = FontWeight.Bold,
                            style = AITypography.current.subTitleO
                        )
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = AiDarkDisabledWhite
                    )
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 14.dp, top = 18.dp, end = 14.dp, bottom = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (uiLoyaltyState.paymentStatusResponse
                                ?.responsePayload?.data?.paymentStatus
                                ?.auth_status?.contains("300") == true
                        ) {
                            // The success body builds its own spans here rather than using
                            // subtitleShown: the purchased sentence in plain 16sp, then the points
                            // phrase in bold. The air_india_points resource takes the formatted
                            // count as its format argument.
                            val firstText = stringResource(R.string.you_have_successfully_purchased)
                            // The leading space keeps the bold phrase from running into the plain
                            // sentence before it.
                            val secondText = " ${stringResource(R.string.air_india_points, formatAmountWithCommas(uiLoyaltyState.createOrderResponse?.responsePayload?.data?.priceCalculation?.order?.pointsOrdered.toString()))}"

                            val annotatedText = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = AiTextBody,
                                        fontSize = 16.sp
                                    )
                                ) {
                                    append(firstText)
                                }
                                withStyle(
                                    SpanStyle(
                                        color = AiTextBody,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(secondText)
                                }
                            }

                            Text(
                                text = annotatedText
                            )
                        }else{
                            // Failure page event. On this branch the default subtitle and
                            // textStyle are still in effect, because the success overrides above
                            // did not run.
                            OnPageLoadEvent("Loyalty Buy Flying Return Points - Order Failure")
                            Text(
                                text = subtitleShown,
                                color = AiGrey49,
                                fontWeight = FontWeight.Bold,
                                style = textStyle
                            )
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        if (uiLoyaltyState.paymentStatusResponse
                                ?.responsePayload?.data?.paymentStatus
                                ?.auth_status?.contains("300") == true
                        ) {
                            // Price breakdown. The amount is the pre-tax price, the tax is the
                            // difference computed in fareFinal, and the total is the full price.
                            // Missing prices are shown as 0.0, and the order id is passed through
                            // string interpolation.
                            BuyPointsDetails(
                                orderId = "${uiLoyaltyState.orderId}",
                                amount = uiLoyaltyState.createOrderResponse
                                    ?.responsePayload?.data?.priceCalculation?.price
                                    ?.priceExcludingTax ?: 0.0,
                                taxAmount = fareFinal,
                                taxPercent = uiLoyaltyState.taxPercent,
                                totalPrice = uiLoyaltyState.createOrderResponse
                                    ?.responsePayload?.data?.priceCalculation?.price
                                    ?.totalPrice ?: 0.0
                            )
                        }
                        // The receipt button appears only after a successful payment, under the
                        // same auth_status test as the breakdown above.
                        if (uiLoyaltyState.paymentStatusResponse
                                ?.responsePayload?.data?.paymentStatus
                                ?.auth_status?.contains("300") == true
                        ){
                            // Clicking records the analytics event and then only sets
                            // showPermission. The permission block at the top picks this up on the
                            // next recomposition and runs the download from there.
                            ButtonLabel(
                                buttonModifier = Modifier.fillMaxWidth(),
                                borderStroke = ButtonBorder(borderStroke = BorderStroke(1.dp, AiRedR500)),
                                colors = ButtonStyle(
                                    ColorTokens.labelColor,
                                    ButtonDefaults.buttonColors(
                                        containerColor = ColorTokens.containerColor,
                                        contentColor = ColorTokens.contentColor,
                                        disabledContainerColor = ColorTokens.containerColor,
                                        disabledContentColor = ColorTokens.disabledContentColor
                                    )
                                ),
                                enabled = true,
                                text = stringResource(R.string.download_receipt),
                                onClick = {
                                    trackEvent(
                                        "Loyalty Buy Flying Return Points - Order Confirmation",
                                        "Loyalty Buy Points - Download Invoice",
                                        null,
                                        null
                                    )
                                    showPermission = true
                                })
                            Spacer(modifier = Modifier.height(28.dp))
                        }
                    }
                }
            }
        }
    }
}
