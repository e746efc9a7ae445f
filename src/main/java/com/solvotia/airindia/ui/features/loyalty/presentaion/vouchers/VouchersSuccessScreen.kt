/*
 * Shows the outcome of a voucher request, read from the shared loyalty landing UI state. It draws
 * a success or failure icon, a colored headline, and then either a follow-up hint or a message
 * with a bold span. The system back gesture and the on-screen back icon run the same steps. After
 * a success they navigate to the loyalty home, otherwise back to the vouchers route, and then they
 * reset the state's messages and its success flag. The reset writes straight into uiState, so it
 * must run after the route choice, which reads isSuccess.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.R.string as RString
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreenVoucher
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody

/**
 * uiState is changed in place rather than through an event, so every holder of the same instance
 * sees the cleared fields.
 */
@Composable
fun VouchersSuccessScreen(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit
) {
    OnPageLoadEvent("Loyalty vouchers success")
    // With enabled fixed to true, this handler takes every back press while the screen is
    // composed, so the default pop never runs here.
    BackHandler(enabled = true) {
        when {
            uiState.isSuccess ->{
                onBackPressed(LoyaltyRoute.LOYALTY_HOME)
                // Only the success path clears activeVoucher; after a failure it keeps its value
                // for the vouchers route.
                uiState.activeVoucher= false
            }

            else ->onBackPressed(LoyaltyRoute.VOUCHERS)
        }
        // These resets run on both branches and after onBackPressed. isSuccess is cleared last
        // because the when above has already read it.
        uiState.toastMsg = ""
        uiState.otpSuccessMessage= ""
        uiState.voucherSuccessMessage= ""
        uiState.isSuccess = false
    }
    // Built during composition because stringResource is composable. The result is the first
    // resource, then the bold literal with surrounding spaces, then the second resource. Only the
    // failure branch shows it.
    val tpinMessage= buildAnnotatedString {
        append(stringResource(RString.voucher_tpin))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
                    append(" 1800 000 0000 ")
                }
        append(stringResource(RString.call_us_to_redeem))
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Its onClick repeats the BackHandler logic step for step, so any change to the exit path
        // must be made in both places.
        AiIconSmall(
            image = R.drawable.ic_back_light,
            onClick = {
                when {
                    uiState.isSuccess->{
                        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
                        uiState.activeVoucher= false
                    }

                    else ->onBackPressed(LoyaltyRoute.VOUCHERS)
                }
                uiState.toastMsg = ""
                uiState.otpSuccessMessage= ""
                uiState.voucherSuccessMessage= ""
                uiState.isSuccess = false
            },
            label = stringResource(RString.cd_back).uppercase()
        )


        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon, the headline text and its color each branch on isSuccess separately, so
            // all three switch together only while that flag is stable.
            if (uiState.isSuccess){
                Image(
                    painter = painterResource(R.drawable.ic_success_mark),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 20.dp),
                )
            } else{
                Image(
                    painter = painterResource(R.drawable.ic_failed_mark),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 20.dp),
                )
            }

            // With the icon's 20dp bottom padding, this leaves a 50dp gap between the icon and the
            // headline.
            Spacer( modifier = Modifier.size(30.dp))
            Text(
                text = if(uiState.isSuccess){stringResource(RString.voucher_received)}else{stringResource(RString.voucher_issue)},
                modifier = Modifier.padding(bottom = 12.dp),
                color = if(uiState.isSuccess){AiGreenVoucher}else{AiRedR500},
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AITypography.current.textLarge
            )
            // Only the failure text carries 100dp of bottom padding. Inside the vertically
            // centered column, this lifts the whole block higher than in the success case.
            if (uiState.isSuccess)
            { Text(
                text = stringResource(RString.youcan_check),
                color = AiTextBody,
                textAlign = TextAlign.Center,
                style = AITypography.current.buttonMediumNR,
              )
            } else{
                Text(
                    text = tpinMessage,
                    modifier = Modifier.padding(bottom = 100.dp),
                    color = AiTextBody,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.buttonMediumNR,
                )
            }
        }
    }
}
