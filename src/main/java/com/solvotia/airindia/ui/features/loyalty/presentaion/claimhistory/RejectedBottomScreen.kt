/*
 * Shows a red-headed dismissible dialog that reports a failed claim submission, with its body text
 * read from the loyalty landing UI state. On composition it passes a fixed "Passenger" label to
 * OnPageLoadEvent. It then builds a white surface holding a divider and the state's message.
 * Dismissal is forwarded to the caller's callback through DismissDialog.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lottie.DismissDialog
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * concessionEnabled defaults to false, so callers can omit it, while onDismiss and uiState must be
 * supplied.
 */
@Composable
fun RejectedBottomScreen(
    concessionEnabled: Boolean = false,
    onDismiss: () -> Unit,
    uiState: LoyaltyLandingUiState
) {
    // The label stays the same whatever concessionEnabled or uiState hold.
    OnPageLoadEvent(
        "Passenger"
    )



    // The header colour and the string resource stay fixed, so only uiState changes what the body
    // says.
    DismissDialog(
        containerColor = aiRedR600,
        text = stringResource(id = R.string.claim_submission_failed),
        content = {
            Surface(
                modifier = Modifier
                    .wrapContentHeight(),
                color = aiWhite
            ) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (concessionEnabled) {
                        Column(
                            modifier = Modifier
                                .background(aiGreyG50)
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                        }
                    }


                    // The 10dp padding here adds to the divider's own 10dp, so the divider line
                    // sits 20dp in from each side of the surface.
                    Column(
                        modifier = Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Divider(
                            modifier = Modifier.padding(10.dp),
                            color = aiGreyG100
                        )

                        // The explicit fontSize and fontWeight override the matching values in
                        // overLineBrand, because Compose applies Text parameters over the style.
                        // The 48dp bottom padding leaves blank space below the message.
                        Text(
                            text = uiState.bottomDrawerMessage,
                            modifier = Modifier.padding(bottom = 48.dp),
                            color = aiBlackSubTitle,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            style = AITypography.current.overLineBrand
                        )

                    }
                }

            }

        },
        onDismiss = { onDismiss() },
    )


}
