/*
 * Renders a horizontally scrolling row of radio-style payment choices: cash, cash plus points and
 * points. The caller owns the selected value. PayBySelection builds one CustomRadioItem per
 * option, and each item shows the filled icon and green tint only when its option equals the
 * selection. When isUserLogin is false, both the row and the icon get disabled click modifiers. In
 * that case every label except cash is dimmed, which leaves cash as the only option that looks
 * available while the rest look unavailable.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiGreenG500
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import com.solvotia.airindia.ui.ui.theme.aiUnfocusedBorderColor
import payment.PaymentOption

@Composable
fun CustomRadioItem(
    paymentOption: PaymentOption,
    selectedPaymentOption: PaymentOption,
    isUserLogin: Boolean,
    iconBeforeClick: Int,
    iconAfterClick: Int,
    onSelectedChange: (PaymentOption) -> Unit
) {
    val context= LocalContext.current

    // Logged-in users get a ripple-free click over the whole row. Everyone else gets a disabled
    // clickable, so taps do nothing.
    val clickableModifier = if (isUserLogin) {
        Modifier.noRippleClickable {

             // Only the two points-based options are reported to analytics. A cash tap skips
             // tracking and goes straight to the callback.
             when (paymentOption) {
                    PaymentOption.POINT ->{
                        AnalyticsTracker.trackLinkClick(
                            "Book Flight",
                            "Points")
                    }
                    PaymentOption.CASH_PLUS_POINT ->{
                        AnalyticsTracker.trackLinkClick(
                            "Book Flight",
                            "Cash + Points")
                    }
                    else -> Unit
                }
            // The callback runs after tracking, so a tap on the option that is already selected is
            // still tracked even though PayBySelection later drops it.
            onSelectedChange(paymentOption)
        }
    } else {
        // A disabled clickable with an empty handler makes the row inert.
        Modifier.clickable(
            enabled = false,
            onClick = {}
        )
    }

    Row(
        modifier = Modifier
            .then(clickableModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has its own clickable with a ripple. A tap on the icon is taken by this
        // modifier, so it calls onSelectedChange without the tracking branch in the row handler.
        val iconModifier = if (isUserLogin) {
            Modifier.clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onSelectedChange(paymentOption) }
            )
        } else {
            Modifier.clickable(
                enabled = false,
                onClick = {}
            )
        }
        // Matching options use iconAfterClick, and the others use iconBeforeClick. For example,
        // with CASH selected, only the cash item draws iconAfterClick.
        Icon(
            painter = painterResource(
                id = if (paymentOption == selectedPaymentOption) iconAfterClick else iconBeforeClick
            ),
            contentDescription = null,
            modifier = iconModifier,
            tint = if (paymentOption == selectedPaymentOption) aiGreenG500 else aiUnfocusedBorderColor
        )

        // This when has no else branch, so it must cover every PaymentOption value to compile.
        Text(
            text = when (paymentOption) {
                PaymentOption.CASH -> stringResource(R.string.text_cash)
                PaymentOption.CASH_PLUS_POINT -> stringResource(R.string.text_cash_plus_point)
                PaymentOption.POINT -> stringResource(R.string.text_points)
            },
            color = when {
                // Color is worked out in order: being logged in wins, then cash. When logged out,
                // CASH stays aiGrey49 while CASH_PLUS_POINT and POINT become aiUnSelected.
                isUserLogin -> aiGrey49
                paymentOption == PaymentOption.CASH -> aiGrey49
                else -> aiUnSelected
            },
            style = when {
                // Style follows the same order as color. Logged-out points options switch to
                // buttonMediumNR.
                isUserLogin -> LocalAICustomTypography.current.regularSansTs
                paymentOption == PaymentOption.CASH -> LocalAICustomTypography.current.regularSansTs
                else -> LocalAICustomTypography.current.buttonMediumNR
            }
        )

    }
}

@Preview(showBackground = true, name = "CustomRadioItem", locale = "en" ,
    device = "spec:width=1080px,height=1920px,dpi=420")
@Composable
fun CustomRadioItemPreview() {
    // The preview passes the same value as option and selection, so it shows the selected state.
    val paymentOption = PaymentOption.CASH
    val selectedPaymentOption = PaymentOption.CASH

    CustomRadioItem(
        paymentOption = paymentOption,
        selectedPaymentOption = selectedPaymentOption,
        isUserLogin = true,
        iconBeforeClick = R.drawable.ic_pay_by_outer,
        iconAfterClick = R.drawable.ic_pay_by_inner,
        onSelectedChange = {}
    )
}

@Composable
fun PayBySelection(
    isUserLogin: Boolean,
    iconBeforeClick: Int,
    iconAfterClick: Int,
    selectedPaymentOption: PaymentOption,
    onPaymentOptionSelected: (PaymentOption) -> Unit
) {

    // This list fixes the on-screen order of the options, from left to right.
    val paymentOptions = listOf(PaymentOption.CASH, PaymentOption.CASH_PLUS_POINT, PaymentOption.POINT)

    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
    ) {
        // Every item receives the same selection and icon ids, so at most one item, the one equal
        // to selectedPaymentOption, is drawn as selected.
        paymentOptions.forEach { paymentOption ->
            CustomRadioItem(
                paymentOption = paymentOption,
                selectedPaymentOption = selectedPaymentOption,
                isUserLogin = isUserLogin,
                iconBeforeClick = iconBeforeClick,
                iconAfterClick = iconAfterClick,
                onSelectedChange = { newPaymentOption ->
                    if (newPaymentOption != selectedPaymentOption) {
                        // Tapping the option that is already selected does not call
                        // onPaymentOptionSelected, so the caller only hears about real changes.
                        onPaymentOptionSelected(newPaymentOption)
                    }
                }
            )
        }
    }
}

@Preview(showBackground = true, name = "PayBySelection", locale = "en" ,
    device = "spec:width=1080px,height=1920px,dpi=420")
@Composable
fun PayBySelectionPreview() {
    // With CASH selected and the user logged in, the preview shows all three labels in the regular
    // style.
    val selectedPaymentOption = PaymentOption.CASH

    PayBySelection(
        isUserLogin = true,
        iconBeforeClick = R.drawable.ic_pay_by_outer,
        iconAfterClick = R.drawable.ic_pay_by_inner,
        selectedPaymentOption = selectedPaymentOption,
        onPaymentOptionSelected = {}
    )
}
