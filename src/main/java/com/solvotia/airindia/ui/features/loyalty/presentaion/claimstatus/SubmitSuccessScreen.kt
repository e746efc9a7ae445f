/*
 * Shows a bottom sheet that confirms a loyalty points claim was submitted and offers Okay and
 * Cancel buttons. It keeps no state of its own and only forwards taps to the two callbacks. Okay
 * first logs a link click, then calls onDismiss and then onOkayClick in that order. Cancel and the
 * sheet's own dismissal both call only onDismiss.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import analytics.AnalyticsCategory
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import app.ui.button2.OutlinedButton
import buttonstyle.AIButtonColors
import buttonstyle.ButtonShape
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonBackground
import com.solvotia.airindia.ui.ui.theme.aiGreen
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite
import palette.OutlineButtonAccent
import palette.OutlineButtonContainer
import palette.OutlineButtonContent
import palette.OutlineButtonDisabledContent
import analytics.trackLinkClick

/**
 * Whether the sheet is shown is up to the caller, so it closes only when the caller responds to
 * onDismiss.
 */
@Composable
fun SubmitSuccessScreen(
    onOkayClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // The sheet's own dismiss handler is sent to onDismiss, so closing the sheet directly has the
    // same effect as pressing Cancel.
    BottomSheet(
        headerColor = aiGreen,
        title = stringResource(R.string.loyalty_claim_points),
        content = {
            Column(
                modifier = Modifier
                    .background(aiWhite)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column gives the message and both buttons a 14dp side inset, while the
                // outer column's white background still fills the full width.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 14.dp, end = 14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.submit_claim_success_message),
                        color = aiGrey,
                        style = AITypography.current.subTitleL,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The click is logged with two fixed labels and null for the last two
                    // arguments. onDismiss runs before onOkayClick, so the caller is told the
                    // sheet is closing before it acts on the confirmation.
                    OutlinedButton(
                        text = stringResource(R.string.string_okay),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            val analyticsCategory = AnalyticsCategory.OTHER
                            trackLinkClick(
                                "Loyalty claim points",
                                "Loyalty claim status",
                                null,
                                null
                            )
                            onDismiss()
                            onOkayClick()
                        }
                    )
                    Spacer(modifier = Modifier.height(18.dp))

                    // This button uses the outline palette with a 1dp border, and its disabled
                    // colors reuse the same container color. It only dismisses, with no analytics
                    // call and no call to onOkayClick.
                    OutlinedButton(
                        text = stringResource(R.string.txt_cancel),
                        modifier = Modifier.fillMaxWidth(),
                        colors = AIButtonColors(
                            OutlineButtonAccent,
                            ButtonDefaults.buttonColors(
                                containerColor = OutlineButtonContainer,
                                contentColor = OutlineButtonContent,
                                disabledContainerColor = OutlineButtonContainer,
                                disabledContentColor = OutlineButtonDisabledContent
                            ),
                            null
                        ),
                        border = ButtonShape(border = BorderStroke(1.dp, aiButtonBackground)),
                        onClick = { onDismiss() }
                    )
                }
                // This spacer sits outside the padded column, so it adds 24dp below the Cancel
                // button across the full width.
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
        onDismiss = { onDismiss() }
    )
}
