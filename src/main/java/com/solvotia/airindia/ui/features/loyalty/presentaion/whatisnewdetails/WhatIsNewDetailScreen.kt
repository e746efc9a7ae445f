/*
 * Renders the detail view of one loyalty "what's new" card: a hero image with a gradient overlay
 * across the top half of the screen, and a rounded white sheet below it. The sheet holds the
 * card's title, a scrollable body chosen by the card's type, and, for signed-in members, action
 * buttons chosen by the card's title. Navigation and sign-up are passed up to the caller through
 * the onBackPressed, onClick and signUp callbacks. The screen keeps no state of its own apart from
 * the body's scroll position, and everything it shows comes from data and loginState.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.whatisnewdetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonBorder
import buttonstyle.ButtonStyle
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import labeledbutton.LabeledButton
import app.ui.button2.OutlinedButton
import palette.buttonContainerColor
import palette.buttonContentColor
import palette.buttonDisabledContentColor
import palette.buttonStyleColor

/**
 * The image defaults chain, so a caller that passes only placeholderImage gets that painter for
 * the loading, fallback and error states alike. A null data still renders the layout, with an
 * empty title and body and no action buttons.
 */
@Composable
fun WhatIsNewDetailsScreen(
    appBarEndingIcon: Int,
    data: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem?,
    placeholderImage: Painter,
    fallbackImage: Painter = placeholderImage,
    errorImage: Painter = fallbackImage,
    gradient: Brush,
    onBackPressed: (LoyaltyRoute) -> Unit,
    onClick: (LoyaltyRoute, String) -> Unit,
    loginState: Boolean = false,
    signUp: () -> Unit,
    uiState: LoyaltyLandingUiState
) {
    // Passes the fixed label "Loyalty whats new" to OnPageLoadEvent each time this screen is
    // composed.
    OnPageLoadEvent("Loyalty whats new")
    // System back and the top icon button both call onBackPressed with LOYALTY, so both exits lead
    // to the same place.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY)
    }
    // screenHeightDp is a whole number of dp, and every vertical size below depends on it. For
    // 800, the image box is 400dp tall and the sheet starts 800/2.2 ≈ 363.6dp down, so the sheet
    // covers about the bottom 36dp of the image.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = aiWhite)
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .height((screenHeight / 2).dp)
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                ) {
                    // Coil shows placeholder while the image loads, error when the load fails, and
                    // fallback when the resolved model is null.
                    AsyncImage(
                        model = AIUtils.getImageUrl(data?.detailedCard?.image?.path),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = placeholderImage,
                        error = errorImage,
                        fallback = fallbackImage,
                        contentScale = ContentScale.Crop
                    )
                    // Because this box comes after the image, the gradient is drawn on top of it.
                    // matchParentSize gives it the image box's size without changing that size.
                    Box(
                        modifier = Modifier
                            .background(brush = gradient)
                            .matchParentSize()
                    )
                }
                // The top padding pushes the sheet down, and its rounded top corners are drawn
                // over the lower edge of the image.
                Box(
                    modifier = Modifier
                        .padding(top = (screenHeight / 2.2).dp)
                        .align(Alignment.BottomStart)
                        .background(
                            color = aiWhite,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .fillMaxWidth()
                ) {
                    // The 390dp minimum keeps the sheet tall even when the body is short. spacedBy
                    // puts 16dp between the title, the body and any buttons.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .heightIn(min = 390.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The title is a string resource id that is resolved, uppercased and then
                        // given a trailing space. A missing title becomes the empty string.
                        Text(
                            text = "${data?.detailedCard?.title?.let { stringResource(id = it) }.orEmpty().uppercase()} ",
                            color = aiRedGradientPrimary,
                            style = AITypography.current.h6
                        )
                        // weight(1f) gives this column the height left over after the title and
                        // buttons. Only the body scrolls, so the title and buttons stay in place.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Text(
                                text = data?.detailedCard?.shortDescription?.let { stringResource(id = it) }.orEmpty(),
                                color = aiTextBody,
                                style = AITypography.current.subTitleMN
                            )
                            // The body is chosen by the card's type string: "1" shows plain text,
                            // "2" shows a tier table and "3" shows a slider. The match is
                            // case-sensitive. A null data or type, or any other value, shows no
                            // body.
                            when {
                                // Here the description's plaintext is used as a string resource
                                // id.
                                data?.type.equals("1", ignoreCase = false) -> Text(
                                    text = stringResource(
                                        id = data?.detailedCard?.description?.plaintext ?: 0
                                    ),
                                    color = aiTextBody,
                                    style = AITypography.current.bodyMedium
                                )

                                data?.type.equals("2", ignoreCase = false) -> {
                                    TierTableTitle(data?.detailedCard?.description?.tierList)
                                }

                                // Slider also gets loginState and signUp, so what it shows can
                                // depend on whether the user is signed in.
                                data?.type.equals("3", ignoreCase = false) -> {
                                    Slider(data?.detailedCard?.description?.tierList, loginState, signUp)
                                }

                                else -> {

                                }
                            }
                        }
                        // Extra actions for signed-in members, picked by the card's title
                        if (loginState &&
                            data?.detailedCard?.title?.let { stringResource(id = it) } == stringResource(id = 2131886396)
                        ) {
                            // The button's label is the same resource the title was matched
                            // against. Tapping it opens BUY_POINTS and passes an empty string as
                            // the second argument.
                            OutlinedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = stringResource(id = 2131886396),
                                colors = ButtonStyle(
                                    buttonStyleColor,
                                    ButtonDefaults.buttonColors(
                                        containerColor = buttonContainerColor,
                                        contentColor = buttonContentColor,
                                        disabledContainerColor = buttonContainerColor,
                                        disabledContentColor = buttonDisabledContentColor
                                    )
                                ),
                                border = ButtonBorder(border = BorderStroke(1.dp, aiRedR500)),
                                onClick = {
                                    onClick(LoyaltyRoute.BUY_POINTS, "")
                                }
                            )
                        }
                        // Unlike the check above, this one compares the title's raw resource id
                        // and does not resolve it to text first. Tapping the button opens
                        // FAMILY_POOL and passes an empty string.
                        if (loginState && data?.detailedCard?.title == 2131886935) {
                            OutlinedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = stringResource(id = 2131888352),
                                colors = ButtonStyle(
                                    buttonStyleColor,
                                    ButtonDefaults.buttonColors(
                                        containerColor = buttonContainerColor,
                                        contentColor = buttonContentColor,
                                        disabledContainerColor = buttonContainerColor,
                                        disabledContentColor = buttonDisabledContentColor
                                    )
                                ),
                                border = ButtonBorder(border = BorderStroke(1.dp, aiRedR500)),
                                onClick = {
                                    onClick(LoyaltyRoute.FAMILY_POOL, "")
                                }
                            )
                        }
                    }
                }
            }
        }
        // This row comes after the column inside the outer Box, so it sits on top of the image.
        // The 30dp top padding places it near the top of the screen.
        Row(modifier = Modifier.padding(top = 30.dp)) {
            // The button shows only an ending icon, tinted white on a transparent container, so
            // just the icon appears over the image.
            LabeledButton(
                containerColor = aiTransparent,
                endingIcon = appBarEndingIcon,
                endingIconTint = aiWhite,
                onEndingIconClick = {
                    onBackPressed(LoyaltyRoute.LOYALTY)
                }
            )
        }
    }
}
