/*
 * Renders one loyalty tier card for the what's-new details screen, with BorderEx supplying the
 * thin gradient lines of its divider. TiersReimagined resolves the tier's string resource and
 * matches that text against four tier names to choose gradient text styles. It then builds one of
 * three layouts: Red when logged in, Red when logged out (with a sign-up button that calls signUp
 * and logs an analytics link click), or a non-Red card showing points, a "benefit now" divider and
 * a flight benefit. Every layout is a column one third of the screen height tall.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.whatisnewdetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.ui.theme.*
import analytics.AnalyticsTracker
import app.typography.AppColors

/**
 * Thin horizontal gradient line running from [startColor] to [endColor].
 */
@Composable
fun BorderEx(
    modifier: Modifier = Modifier,
    startColor: Color,
    endColor: Color
) {
    // Only the height is fixed at 2dp; the width comes from the caller's modifier, so a weighted
    // modifier inside a Row sets the line's length.
    Box(
        modifier = modifier
            .height(2.dp)
            .background(Brush.horizontalGradient(listOf(startColor, endColor)))
    )
}

/**
 * Renders a single tier card in the "What's New" / Tier Reimagined view.
 *
 * This composable shows a tier card with:
 * - Tier name (Silver / Gold / Platinum / Red) styled using a gradient
 * - Required points
 * - Tier points description
 * - Flight benefit
 * - For the Red tier, a Sign Up call-to-action when [loginState] is false
 *
 * The card height is dynamically calculated based on screen height
 * to maintain consistent layout across devices.
 *
 * @param tierItem Tier model containing name, points, and benefit details.
 * @param loginState Whether the user is logged in.
 * @param signUp Callback triggered when the Sign Up button is clicked.
 */
@Composable
fun TiersReimagined(
    tierItem: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers?,
    loginState: Boolean,
    signUp: () -> Unit
) {
    // Read from the current configuration, so each card height below tracks the device's screen
    // height in dp.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    val context = LocalContext.current
    // When the item or its id is null, the fallback 0 is what gets passed to stringResource below.
    val tierName = tierItem?.tierName ?: 0

    // The resolved text, not the resource id, selects the styling, so a style is applied only when
    // the resolved string exactly equals one of the four literals below.
    val titleText = stringResource(tierName)

    // Each branch of the following when, including else, assigns both styles, so both are
    // initialized before any Text reads them.
    lateinit var textStyle: TextStyle
    lateinit var pointsTextStyle: TextStyle

    // Matching is case-sensitive and exact: "silver" or "Silver " falls through to the unstyled
    // else branch.
    when (titleText) {
        "Silver" -> {
            // With start at Offset.Zero and end at Offset.Infinite, the gradient runs diagonally
            // across the text's whole drawing area, from the top-left to the bottom-right corner.
            textStyle = AITypography.current.subTitleL.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiSilverLight, aiSilverC0),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
            // The points line uses the same two colors as the tier name, on h6 instead of
            // subTitleL, so the name and figure of a tier share one gradient.
            pointsTextStyle = AITypography.current.h6.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiSilverLight, aiSilverC0),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
        }

        "Gold" -> {
            textStyle = AITypography.current.subTitleL.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiGold25, aiGold2E),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
            pointsTextStyle = AITypography.current.h6.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiGold25, aiGold2E),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
        }

        "Platinum" -> {
            textStyle = AITypography.current.subTitleL.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiPlatinum, aiPlatinum89),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
            pointsTextStyle = AITypography.current.h6.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiPlatinum, aiPlatinum89),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
        }

        "Red" -> {
            // These two Red colors also appear in the join-title gradient of the logged-out Red
            // layout, so that heading matches the tier name.
            textStyle = AITypography.current.subTitleL.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiRedDark, aiRed57),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
            pointsTextStyle = AITypography.current.h6.copy(
                brush = Brush.linearGradient(
                    colors = listOf(aiRedDark, aiRed57),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
        }

        else -> {
            // Any other resolved name keeps the plain theme styles with no brush, so the text
            // shows in the aiBlack color passed to each Text.
            textStyle = AITypography.current.subTitleL
            pointsTextStyle = AITypography.current.h6
        }
    }

    // This resolves the same resource again and is equivalent to checking titleText against "Red";
    // the Red tier skips points and flight data entirely.
    val isRedTier = stringResource(tierItem?.tierName ?: 0) == "Red"

    if (isRedTier) {
        // Logged-in members see a retention message. Everyone else sees a join message and a
        // sign-up button.
        if (loginState) {
            // Height is a third of the screen: an 840dp-tall screen gives a 280dp card. The
            // vertical padding is taken out of that fixed height.
            Column(
                modifier = Modifier
                    .height((screenHeightDp / 3f).dp) // custom height logic
                    .background(aiWhite)
                    .padding(horizontal = 38.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The upper-cased title keeps the gradient textStyle picked above, which for Red
                // is the aiRedDark to aiRed57 brush.
                val title = stringResource(tierItem?.tierName ?: 0).uppercase()
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
                // The body text comes from fixed string resources and not from tierItem, so only
                // the tier name depends on the passed item.
                Text(
                    text = stringResource(R.string.flying_ret),
                    modifier = Modifier.fillMaxWidth(),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = pointsTextStyle
                )

                Text(
                    text = stringResource(R.string.flight_freedom_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.bodySmallRegular
                )
            }
        } else {
            // Same frame as the logged-in layout, but this column holds five children, which must
            // share the same one-third height.
            Column(
                modifier = Modifier
                    .height((screenHeightDp / 3f).dp) // custom height logic
                    .background(aiWhite)
                    .padding(horizontal = 38.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = stringResource(tierItem?.tierName ?: 0).uppercase()
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
                Text(
                    text = stringResource(R.string.flying_ret_ai_meet_description),
                    modifier = Modifier.fillMaxWidth(), color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = pointsTextStyle
                )

                // Brush.linearGradient with only colors defaults to Offset.Zero to
                // Offset.Infinite, which gives the same diagonal as the explicit tier gradients.
                Text(
                    text = stringResource(R.string.join_the_ai_meet).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.subtitle_s.copy(
                        brush = Brush.linearGradient(listOf(aiRedDark, aiRed57))
                    )
                )
                Text(
                    text = stringResource(R.string.join_the_ai_meet_description),
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 10.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.bodyMediumRegular
                )

                // Disabled colors are set but the button has no enabled flag, so it stays enabled.
                // On click, signUp runs first, then the analytics link click is logged under the
                // "Loyalty whats new" label.
                OutlinedButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(60.dp),
                    border = BorderStroke(1.dp, aiRedR500),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonContainer,
                        contentColor = AppColors.buttonContent,
                        disabledContainerColor = AppColors.buttonContainer,
                        disabledContentColor = AppColors.buttonDisabledContent
                    ),
                    onClick = {
                        signUp()
                        AnalyticsTracker.trackLinkClick(
                            "Loyalty whats new",
                            "Sign Up"
                        )

                    }
                ) {

                    // The label sets no style here, so its look comes from the Text defaults and
                    // the button's content color.
                    Text(stringResource(R.string.sign_up))
                }
            }
        }
    } else {
        // isRedTier = false when this block is called
        Column(
            modifier = Modifier
                .height((screenHeightDp / 3f).dp) // custom height logic
                .background(aiWhite)
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Its children fill the width and center their own text, so the Start alignment here
            // has no visible effect on them.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(tierItem?.tierName ?: 0).uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
                // Points and the suffix resource are joined with no separator, so any space
                // between the number and the word must come from the R.string.points text.
                Text(
                    text = "${tierItem?.tierPoints}${stringResource(R.string.points)}",
                    modifier = Modifier.fillMaxWidth(),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = pointsTextStyle
                )

                // The extra 42dp side padding narrows this description compared with the title and
                // points, so it wraps sooner.
                Text(
                    text = stringResource(tierItem?.tierPointsDescription ?: 0),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 42.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.bodySmallRegular
                )
            }

            // The 80dp side padding fixes the divider's total span. The two lines split whatever
            // remains after the 38dp badge equally.
            Row(
                modifier = Modifier
                    .padding(horizontal = 80.dp)
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left line fades from aiWhite into aiSilverD9 toward the badge; with weight
                // 0.5 it takes half of the leftover width.
                BorderEx(Modifier.weight(0.5f), aiWhite, aiSilverD9)

                // The integer argument of RoundedCornerShape is a percentage of the shape size,
                // large enough here to round the 38x30dp badge into a pill with a matching 1dp
                // border.
                Box(
                    modifier = Modifier
                        .size(width = 38.dp, height = 30.dp)
                        .background(aiWhite, RoundedCornerShape(95))
                        .border(1.dp, aiSilverD9, RoundedCornerShape(95)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.benefit_now),
                            color = aiTextHeading,
                            style = AITypography.current.subtitle_s_line_height_17
                        )
                    }
                }

                // Reversed colors make the right line fade out away from the badge, mirroring the
                // left one.
                BorderEx(Modifier.weight(0.5f), aiSilverD9, aiWhite)
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The flight count is joined directly to the flight suffix resource, with no
                // separator, in the same way as the points line. Unlike the points line, it uses
                // the plain h6 style in aiLightGray, with no tier gradient.
                Text(
                    text = "${tierItem?.flight}${stringResource(R.string.flight)}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    color = aiLightGray,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.h6
                )

                // Like the points description, this resolves a resource id held on tierItem, with
                // the same 0 fallback when the item or field is null.
                Text(
                    text = stringResource(tierItem?.flightDescription ?: 0),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.bodySmallRegular
                )
            }
        }
    }
}
