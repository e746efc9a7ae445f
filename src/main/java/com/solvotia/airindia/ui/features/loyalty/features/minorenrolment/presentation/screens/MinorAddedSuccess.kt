/*
 * Success screen shown after a minor is enrolled or a minor's profile is edited in the loyalty
 * flow. It logs a page-load event, sends the system back gesture to the minor list, and shows a
 * success icon, a heading and a message chosen from verificationType. The "add another minor"
 * button appears only while fewer than three minors exist, and the "view minors" button is always
 * shown. The screen keeps no state of its own: it reads only uiState.minorCount, and each button
 * logs a link click to AnalyticsTracker before calling the navigation lambda the caller supplied.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens

import analytics.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.LabeledButton
import app.ui.button2.OutlinedButton
import app.ui.buttonstyle.ButtonStyle
import app.ui.lottie.spacerHeight
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.MinorSuccessState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiButtonRed
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiWhite
import text.render.StyledText
import text.render.TextDecorationHelper
import analytics.AnalyticsCategory

/**
 * The top-bar button calls onBackClick, but the system back gesture calls navigateToMinorList, so
 * the two back paths can lead to different destinations depending on what the caller passes.
 */
@Composable
fun MinorAddedSuccess(
    uiState: MinorSuccessState,
    onBackClick: () -> Unit,
    navigateToMinorForm:()->Unit,
    navigateToMinorList:()->Unit,
    verificationType:String?

) {
    val context = LocalContext.current
    // Uses the same page name as the click events below, so page views and button clicks are
    // reported under one page.
    OnPageLoadEvent(
        pageName = "Minor - Success"
    )
    //handle back press
    BackHandler() {
        // BackHandler is enabled by default, so it takes over the system back press on this screen
        // and the user lands on the minor list instead of the previous step.
        navigateToMinorList()

    }

    // systemBarsPadding keeps content clear of the status and navigation bars, and the padding
    // passed to the content lambda offsets the body below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {

            LabeledButton(
                iconRes = R.drawable.ic_back_arrow,
                onClick =
                    onBackClick, label = stringResource(id = R.string.coming_soon).uppercase(),
                iconSize = 24.dp
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is centered vertically, so when the optional button is hidden the whole
            // group shifts to stay centered rather than leaving a gap.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_trip_status_flight_icon_green),
                    contentDescription = stringResource(R.string.ssr_image_success),
                    modifier = Modifier.size(40.dp),
                    tint = aiGreen500
                )

                spacerHeight(16.dp)

                StyledText(text = stringResource(R.string.wooho).uppercase(), style =
                    AITypography.current.textLarge, color = aiGreyG900,
                    textAlign = TextAlign.Center,
                    decoration = TextDecorationHelper.Basic(0))

                spacerHeight(24.dp)

                // Only the exact value "minor_enrollment" selects the enrollment message. Null
                // or any other value shows the profile-edit message.
                StyledText(text =   stringResource(
                    if (verificationType == "minor_enrollment")
                        R.string.minor_enrollment_success
                    else
                        R.string.minor_profile_edit_success


                    ),
                    style =
                    AITypography.current.bodyMedium, color = aiBlack,
                    textAlign = TextAlign.Center,
                    decoration = TextDecorationHelper.Basic(0))

                // A null count is treated as room for more, so the button shows. A count of 0, 1
                // or 2 shows it, and 3 or more hides it; for example, minorCount = 2 shows the
                // button and minorCount = 3 does not.
                if (uiState.minorCount==null ||uiState.minorCount <3){

                    // The spacer sits inside the condition so the gap above the button disappears
                    // together with the button.
                    spacerHeight(16.dp)

                    // The click event is logged before navigateToMinorForm runs, so it is recorded
                    // even though the screen is left right after.
                    OutlinedButton(
                        onClick = {
                            AnalyticsTracker.trackLinkClick(
                                pageName = "Minor - Success",
                                buttonName = "Minor - Success - Add Another Minor",
                                siteSection = AnalyticsCategory.OTHER.name
                            )
                            navigateToMinorForm()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp),
                        text = stringResource(R.string.add_another_minor)
                    )

                }

                // This spacer is always present, so the list button keeps a 16.dp gap below either
                // the message or the optional button.
                spacerHeight(16.dp)

                // Styled differently from the button above, with a 1.dp red border, a white
                // container and red content, which makes it stand out as the main way to leave the
                // screen.
                OutlinedButton(
                    onClick = {
                        AnalyticsTracker.trackLinkClick(
                            pageName = "Minor - Success",
                            buttonName = "Minor - Success - View Minors",
                            siteSection = AnalyticsCategory.OTHER.name
                        )
                        navigateToMinorList()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp)
                        .border(
                            width = 1.dp,
                            color = aiButtonRed,
                            shape = RoundedCornerShape(2.dp)
                        ),
                    text = stringResource(R.string.view_minor),
                    colors = ButtonStyle(
                        aiButtonRed,
                        ButtonColors(
                            containerColor = aiWhite,
                            contentColor = aiButtonRed,
                            disabledContainerColor = aiWhite,
                            disabledContentColor = aiWhite
                        ),
                        null
                    )
                )
            }
        }
    }
}
