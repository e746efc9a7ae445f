/*
 * Shows a bottom sheet explaining that no loyalty points can be shown for the chosen route or
 * card. It calls OnPageLoadEvent with a fixed label, then passes aiRedR600 as the sheet color and
 * draws a white surface holding a centered, horizontally padded column. When isTitleEnabled is
 * true, a warning image and a bold title come before a message built from the origin and
 * destination in uiState.pointsDetails. Otherwise only a plain message appears, chosen by
 * category. Dismissal is forwarded to onDismiss.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import bottomsheet.BottomSheet

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun NoRouteBottomScreen(
    uiState: LoyaltyLandingUiState,
    isTitleEnabled: Boolean,
    category: String,
    onDismiss: () -> Unit,
) {
    // The label is the same whatever the category, route or title mode, so every showing of this
    // sheet reports one page name.
    OnPageLoadEvent("Loyalty points calculator details")
    // The dismiss callback is wrapped in a lambda remembered per onDismiss instance, so
    // BottomSheet receives the same wrapper across recompositions until onDismiss itself changes.
    BottomSheet(
        color = aiRedR600,
        content = {
            Surface(
                modifier = Modifier.wrapContentSize(),
                color = aiWhite,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The image and title appear only together with the route-specific message
                    // below, and both have 12.dp bottom padding.
                    if (isTitleEnabled) {
                        Image(
                            painter = painterResource(R.drawable.warning_icon),
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.wrapContentSize().padding(
                                bottom = 12.dp,
                            ),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(R.string.loyalty_points_no_route_selected_title),
                            modifier = Modifier.padding(
                                bottom = 12.dp,
                            ),
                            style = AITypography.current.subTitleLN,
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                            color = aiDark,
                        )
                    }

                    Text(
                        text = if (isTitleEnabled) {
                            // For example, originName Delhi, originCode DEL, destinationName
                            // Mumbai and destinationCode BOM give the default message, then "
                            // Delhi (DEL) to Mumbai (BOM). ", then the another-route message. The
                            // spaces, brackets and the word "to" come from this code, not from the
                            // resources.
                            stringResource(R.string.no_points_selected_default_message) +
                                    " ${uiState.pointsDetails.originName} (${uiState.pointsDetails.originCode}) " +
                                    "to ${uiState.pointsDetails.destinationName} (${uiState.pointsDetails.destinationCode}). " +
                                    stringResource(R.string.another_route_message)
                        } else {
                            // This is an exact, case-sensitive match, so only "VAL" selects the
                            // card error message and any other category gets the generic no-points
                            // message.
                            if (category == "VAL") {
                                stringResource(R.string.vr_card_error_message)
                            } else {
                                stringResource(R.string.no_points_selected_message)
                            }
                        },
                        modifier = Modifier.padding(
                            bottom = 48.dp,
                        ),
                        style = AITypography.current.bodyMedium,
                        fontSize = 15.sp,
                        color = aiTextBody,
                    )
                }
            }
        },
        onDismiss = remember(onDismiss) { { onDismiss() } },
    )
}
