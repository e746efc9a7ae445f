/*
 * Builds the loyalty "earn points" panel as a vertical stack of image tiles. A tap on a tile first
 * reports a link click to AnalyticsTracker and then hands a LoyaltyRoute to one of the caller's
 * callbacks. The composable holds no state of its own; the only data it shares is baseUIState,
 * which the top tile copies with a new screen name and passes back through setBaseUIState before
 * it navigates. Three full-width cards and a row of two half-width cards split the column's height
 * evenly by weight. onPartnersItemClicked receives both PARTNERS and BUY_POINTS, so its handler
 * must branch on the route it is given.
 */
@file:JvmName("EarnPointsKt")

package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiWhite
import java.util.Locale
import analytics.AnalyticsCategory

/**
 * The caller decides what each route does; onEarnMoreButtonClicked, onClaimPointsClicked and
 * onClaimHistoryClicked are each called with a single fixed route.
 */
@Composable
fun EarnPoints(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onPartnersItemClicked: (LoyaltyRoute) -> Unit,
    onClaimHistoryClicked: (LoyaltyRoute) -> Unit,
    onEarnMoreButtonClicked: (LoyaltyRoute) -> Unit,
    onClaimPointsClicked: (LoyaltyRoute) -> Unit
) {
    // Modifier.Companion is the empty modifier, so each chain built from modifier1 starts fresh
    // and shares no settings with the other chains.
    val modifier1 = Modifier.Companion
    val context = LocalContext.current
    // The 8dp horizontal padding applies to both sides, so the tiles are 16dp narrower than the
    // column. The 100dp bottom padding adds to the trailing 16dp spacer, which leaves 116dp below
    // the last row.
    Column(
        modifier = modifier1.padding(horizontal = 8.dp).padding(bottom = 100.dp)
    ) {
        // weight(1f) gives this card the same share of the column height as the other two cards
        // and the half-width row, so each of the four gets a quarter of the height after the
        // spacers.
        Card(
            modifier = modifier1.background(AiWhite).composed {
                // Click without ripple indication
                val interactionSource = remember { MutableInteractionSource() }
                // composed is needed because remember only runs during composition, and it keeps
                // one interaction source per card across recompositions instead of making a new
                // one each time.
                clickable(interactionSource = interactionSource, indication = null) {
                    val category = AnalyticsCategory.OTHER
                    AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Home Fly More", "Loyalty Home", null, false)
                    // copy changes only screenName and keeps every other field of baseUIState.
                    // This is the only tile that updates the screen name, and it does so before
                    // the navigation callback runs.
                    setBaseUIState(baseUIState.copy(screenName = "Earn Points"))
                    onEarnMoreButtonClicked(LoyaltyRoute.BOOK_FLIGHT)
                }
            }.fillMaxWidth().weight(1f),
            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
        ) {
            Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // Tinting with Color.Unspecified draws the drawable in its own colours rather than
                // recolouring it with the current content colour.
                Icon(
                    painter = painterResource(id = R.drawable.ic_earn_more_points),
                    contentDescription = null,
                    modifier = Modifier.Companion.fillMaxWidth(),
                    tint = Color.Unspecified
                )
                // The gradient runs from transparent at the top, through 50% white at the middle,
                // to 90% white at the bottom.
                Box(
                    modifier = Modifier.fillMaxWidth().background(
                        Brush.verticalGradient(
                            0.0f to Color.Companion.Transparent,
                            0.5f to Color.Companion.White.copy(0.5f),
                            1f to Color.Companion.White.copy(0.9f)
                        )
                    )

                )
                Spacer(modifier = Modifier.height(16.dp))
                // Both labels are white and are stacked under the icon after a 16dp gap, with 16dp
                // between them.
                Text(
                    stringResource(R.string.loyalty_app_label),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    style = AITypography.current.overLineBrand,
                    color = AiWhite
                )

                // uppercase() with no locale applies locale-invariant casing rules, unlike the two
                // claim tiles, which use the device's default locale.
                Text(
                    stringResource(R.string.earn_points).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = AiWhite,
                    style = AITypography.current.h6,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The card's own clickable has an empty action and no indication, so taps on it show no
        // ripple and do nothing; only the inner Box carries the partner action.
        Card(
            modifier = modifier1.fillMaxWidth().weight(1f).composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {}
            }.background(AiWhite),
            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
        ) {
            Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                // This clickable keeps the default ripple, so the image area shows touch feedback
                // while the card surface around it does not.
                Box(
                    modifier = Modifier.clickable {
                        val category = AnalyticsCategory.OTHER
                        AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty View All Partner Offer", "Loyalty Home", null, false)
                        onPartnersItemClicked(LoyaltyRoute.PARTNERS)
                    }
                ) {
                    // FillBounds stretches the image to exactly the box's size and ignores its
                    // aspect ratio, so the artwork can distort on unusual tile shapes.
                    Image(
                        painter = painterResource(id = R.drawable.ic_become_a_partner),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        contentScale = ContentScale.FillBounds
                    )
                    // The overlay darkens the lower part of the image so the white text stays
                    // readable. Alpha rises linearly between the stops, so a point 75% of the way
                    // down is black at alpha 0.7.
                    Box(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(
                            Brush.verticalGradient(
                                0.0f to Color.Transparent,
                                0.5f to Color.Black.copy(alpha = 0.5f),
                                1f to Color.Black.copy(alpha = 0.9f)
                            )
                        )
                    )
                    // The text is pinned to the bottom centre, over the darkest part of the
                    // gradient, with 16dp of padding on every side.
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .padding(16.dp),
                    ) {
                        // weight(1f, fill = false) lets each label take at most an equal share of
                        // the column height but no more than it measures. maxLines = 1 cuts longer
                        // translations down to a single line.
                        Text(
                            stringResource(R.string.become_an_ai_partner),
                            modifier = Modifier.fillMaxWidth().weight(1f, fill = false).padding(bottom = 16.dp),
                            color = AiWhite,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = AITypography.current.overLineBrand,
                        )

                        Text(
                            stringResource(R.string.brand_name_uppercase).uppercase(),
                            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                            color = AiWhite,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = AITypography.current.h6,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // This card has the same layout as the partner card: an empty, indication-free card click,
        // and a ripple click on the image box that carries the real action.
        Card(
            modifier = modifier1.fillMaxWidth().weight(1f).composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {}
            }.background(AiWhite),
            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
        ) {
            Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.clickable {
                        val category = AnalyticsCategory.OTHER
                        AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Buy Points", null, null)
                        // BUY_POINTS goes through the partners callback rather than a dedicated
                        // one, so what happens here depends on how that handler treats this route.
                        onPartnersItemClicked(LoyaltyRoute.BUY_POINTS)
                    }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_buy_points),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        contentScale = ContentScale.FillBounds
                    )
                    Box(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(
                            Brush.verticalGradient(
                                0.0f to Color.Transparent,
                                0.5f to Color.Black.copy(alpha = 0.5f),
                                1f to Color.Black.copy(alpha = 0.9f)
                            )
                        )
                    )
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .padding(16.dp),
                    ) {
                        // The labels follow the same rules as the partner tile: centred, one line
                        // each, and a 16dp gap between them.
                        Text(
                            stringResource(R.string.buy_points_label),
                            modifier = Modifier.fillMaxWidth().weight(1f, fill = false).padding(bottom = 16.dp),
                            color = AiWhite,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = AITypography.current.overLineBrand,
                        )

                        Text(
                            stringResource(R.string.buy_points).uppercase(),
                            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                            color = AiWhite,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = AITypography.current.h6,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The row takes the fourth equal share of the column height. Its two cards split the width
        // after the 16dp spacer, so a 340dp row gives each card (340 − 16) / 2 = 162dp.
        Row(
            modifier = modifier1.fillMaxWidth().weight(1f).background(AiWhite)
        ) {
            // weight(1f) here acts inside the Row, so it shares the width equally with the other
            // half-width card rather than sharing height.
            Card(
                modifier = modifier1.weight(1f).composed {
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {}
                }.background(AiWhite),
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
            ) {
                // Inside the Card's column scope, fill = false lets this column shrink to its
                // content instead of being forced to a full share.
                Column(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                ) {
                    // wrapContentHeight lets the box size to its content, which is the image; the
                    // gradient and text are then drawn over it.
                    Box(
                        modifier = Modifier.wrapContentHeight().clickable {
                            val category = AnalyticsCategory.OTHER
                            AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty claim your points", null, null)
                            // Only this tile calls onClaimPointsClicked, and it always passes
                            // CLAIM_POINTS.
                            onClaimPointsClicked(LoyaltyRoute.CLAIM_POINTS)
                        }
                    ) {
                        // fillMaxSize is equivalent to the fillMaxWidth().fillMaxHeight() chain
                        // that the other tiles use.
                        Image(
                            painter = painterResource(id = R.drawable.ic_claim_points),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        Box(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight().background(
                                Brush.verticalGradient(
                                    0.0f to Color.Transparent,
                                    0.5f to Color.Black.copy(alpha = 0.5f),
                                    1f to Color.Black.copy(alpha = 0.9f)
                                )
                            )
                        )
                        // On the half-width tiles the text aligns to the bottom start with 12dp
                        // insets instead of being centred, which leaves more width for the label.
                        Column(
                            modifier = Modifier.align(Alignment.BottomStart)
                                .padding(start = 12.dp, bottom = 12.dp),
                        ) {
                            // uppercase(Locale.getDefault()) follows the device locale's casing
                            // rules, so results can differ by language; in Turkish, for example,
                            // "i" becomes a dotted capital İ. maxLines = 2 lets the narrower tile
                            // wrap the label once.
                            Text(
                                stringResource(R.string.claim_missed_points).uppercase(Locale.getDefault()),
                                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                                color = AiWhite,
                                textAlign = TextAlign.Start,
                                maxLines = 2,
                                style = AITypography.current.subTitleSN,
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            Card(
                modifier = modifier1.weight(1f).composed {
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {}
                }.background(AiWhite),
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
            ) {
                Column(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                ) {
                    // The claim-status box has the same structure as the claim-points box, but its
                    // tap goes to onClaimHistoryClicked.
                    Box(
                        modifier = Modifier.wrapContentHeight().clickable {
                            val category = AnalyticsCategory.OTHER
                            AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty claim status", null, null)
                            // This callback is called only from this tile and always with
                            // CLAIM_HISTORY.
                            onClaimHistoryClicked(LoyaltyRoute.CLAIM_HISTORY)
                        }
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_claim_history),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            contentScale = ContentScale.FillBounds
                        )
                        Box(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight().background(
                                Brush.verticalGradient(
                                    0.0f to Color.Transparent,
                                    0.5f to Color.Black.copy(alpha = 0.5f),
                                    1f to Color.Black.copy(alpha = 0.9f)
                                )
                            )
                        )
                        Column(
                            modifier = Modifier.align(Alignment.BottomStart)
                                .padding(start = 12.dp, bottom = 12.dp),
                        ) {
                            // This label follows the same rules as the claim-points label:
                            // device-locale uppercase, start-aligned, and at most two lines.
                            Text(
                                stringResource(R.string.claim_status).uppercase(Locale.getDefault()),
                                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                                color = AiWhite,
                                textAlign = TextAlign.Start,
                                maxLines = 2,
                                style = AITypography.current.subTitleSN,
                            )
                        }
                    }
                }
            }
        }
        // This spacer sits after the row, inside the column's 100dp bottom padding, so the space
        // below the row is 116dp in total.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
