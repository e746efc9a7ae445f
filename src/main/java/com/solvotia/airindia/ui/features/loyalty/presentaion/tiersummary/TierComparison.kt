/*
 * Renders a screen comparing loyalty tiers. The screen shows a fixed row of four tier headers
 * above a scrollable list of benefits, split into booking-journey and at-airport sections taken
 * from LoyaltyLandingUiState. TierComparisonScreen builds the top bar and card, then passes each
 * list to ItemList. ItemList draws a section header and calls ItemDetails for each entry.
 * ItemDetails shows the entry's description through ItemsDescription, then a tick and benefit text
 * under each tier the entry applies to. An info tap travels up through the onInformationButton
 * callbacks to the screen, which stores the text and opens InformationDetailsBottomSheet.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.TierComparisonModel
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightRed
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiRedDark
import com.solvotia.airindia.ui.ui.theme.aiRed57
import com.solvotia.airindia.ui.ui.theme.aiSilverLight
import com.solvotia.airindia.ui.ui.theme.aiSilverC0
import com.solvotia.airindia.ui.ui.theme.aiGold25
import com.solvotia.airindia.ui.ui.theme.aiGold2E
import com.solvotia.airindia.ui.ui.theme.aiPlatinum
import com.solvotia.airindia.ui.ui.theme.aiPlatinum89
import java.util.ArrayList
import toolbar.TopBar

/**
 * Draws one comparison entry: its description block, then a row of four equal-weight columns in
 * the same red, silver, gold and platinum order as the screen's header texts. A null description
 * or info becomes an empty string, and an empty info string hides the info icon in
 * ItemsDescription.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ItemDetails(item: TierComparisonModel,onInformationButton: (String) -> Unit) {
    ItemsDescription(item.description ?: "", onInformationButton, item.info ?: "")
    // One column per tier: red, silver, gold and platinum
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The column keeps its weight even when nothing is drawn inside it, so a tier without the
        // benefit leaves a blank slot and the later tiers do not shift left.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // String?.equals is null-safe and case-sensitive here: a missing tier or a null value
            // gives false and hides the slot, and only the exact text "true" shows it, so "True"
            // or "1" also leave it blank.
            if (item.tierRed?.value.equals("true")) {
                Image(
                    painter = painterResource(id = R.drawable.tick_icon),
                    contentDescription = null
                )
                // A tier marked true but with a null benefit still shows the tick, with empty text
                // under it.
                Text(
                    text = item.tierRed?.benefit?:"",
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.bodyXS
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp)
                .weight(1.0f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Same rule as the red column, applied to the silver tier.
            if (item.tierSilver?.value.equals("true")) {
                Image(
                    painter = painterResource(id = R.drawable.tick_icon),
                    contentDescription = null
                )
                // Only the silver benefit text has 3 dp of horizontal inset; the other three tiers
                // draw their text without it.
                Text(
                    text = item.tierSilver?.benefit?:"",
                    modifier = Modifier.padding(start = 3.dp, end = 3.dp),
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.bodyXS
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Same rule as the red column, applied to the gold tier.
            if (item.tierGold?.value.equals("true")) {
                Image(
                    painter = painterResource(id = R.drawable.tick_icon),
                    contentDescription = null
                )
                Text(
                    text = item.tierGold?.benefit?:"",
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.bodyXS
                )
            }
        }
        // Platinum is the last of the four weighted columns, matching the fourth header text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Same true-only check, applied to the platinum tier.
            if (item.tierPlatinum?.value.equals("true")) {
                Image(
                    painter = painterResource(id = R.drawable.tick_icon),
                    contentDescription = null
                )
                Text(
                    text = item.tierPlatinum?.benefit?:"",
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.bodyXS
                )
            }
        }
    }
}

/**
 * Renders one benefits section: a cream title bar, then each entry preceded by a divider, then an
 * optional footnote. An empty list draws nothing at all, not even the title, so a section with no
 * data disappears from the screen.
 */
@Composable
fun ItemList(list: ArrayList<TierComparisonModel>, title: String,onInformationButton: (String) -> Unit) {
    // The title bar, dividers and footnote are all inside this check, so they never appear for an
    // empty list.
    if (list.isNotEmpty()) {
        // The title bar is 35 dp high, with a top divider above the title box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp)
                .background(aiCream),
            horizontalAlignment = Alignment.Start,
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = aiGreyG100,
                thickness = 1.dp
            )
            // The title box is filled with the same cream colour as its parent, so the whole bar
            // reads as one band under the divider.
            Box(
                modifier = Modifier
                    .background(aiCream)
                    .fillMaxWidth()
                    .height(35.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .wrapContentHeight(Alignment.CenterVertically),
                    style = AITypography.current.subTitleSN

                )
            }
        }
        // Each entry gets its own divider first, so the divider after the title bar also separates
        // the header from the first entry.
        list.forEach { item ->
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = aiGreyG100,
                thickness = 1.dp
            )
            // The same onInformationButton callback is passed to every entry, so any entry's info
            // icon reports to the screen through one path.
            ItemDetails(item,onInformationButton = onInformationButton)
        }
        // The check compares the displayed title with the localized at-the-airport string. With
        // the two calls the screen makes, the footnote appears under the booking-journey section
        // but not under the at-airport section. Any other title passed in would also get the
        // footnote.
        if (title !=stringResource(id = R.string.at_the_airport)) {
            // The light-red box holds the footnote text with 10 dp padding on every side.
            Box(
                modifier = Modifier
                    .background(aiLightRed)
                    .padding(10.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.at_airport_subtile),
                    modifier = Modifier.fillMaxWidth(),
                    color = aiTextLabel,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.bodyXSmall
                )
            }
        }
    }
}

/**
 * Shows an entry's description text and, when there is extra information, an info icon that passes
 * that information to onInformationButton.
 */
@Composable
fun ItemsDescription(
    description: String,
    onInformationButton: (String) -> Unit,
    info: String
) {
    // The 16 dp spacing separates the description from the info icon when the icon is present.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalArrangement = Arrangement
            .spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The raw description goes through LoyaltyUtils.removeSupTagAndAnnotate, and its result is
        // what Text displays. The text is justified across the full width.
        Text(
            text = LoyaltyUtils.removeSupTagAndAnnotate(description),
            modifier = Modifier
                .fillMaxWidth(),
            color = aiTextHeadingDark,
            textAlign = TextAlign.Justify,
            style = AITypography.current.bodyXSmall
        )
        // The info icon is only shown when there is extra information to open
        if (info.trim().isNotEmpty()){
            // The whole icon is clickable, with a minimum width of 24 dp. The click passes the
            // untrimmed info string, so surrounding whitespace reaches the bottom sheet unchanged.
            Icon(
                modifier = Modifier
                    .defaultMinSize(minWidth = 24.dp)
                    .clickable { onInformationButton(info) },
                painter = painterResource(id = R.drawable.materialsymbols_info_outline),
                contentDescription = null
            )
        }
    }
}

/**
 * Top-level screen. It owns the bottom-sheet state, handles back navigation, and lays out the top
 * bar, intro text and comparison card. Content comes only from uiState: both benefit lists and the
 * tierHashMap that is handed back when leaving.
 */
@Composable
fun TierComparisonScreen(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute, Any) -> Unit,
) {
    // Plain remember, not rememberSaveable, so an open sheet and its text are reset if the
    // composition is recreated.
    var informationBottomSheetFlag by remember { mutableStateOf(false) }
    // Holds the text for the sheet. It is written by the info callbacks before the flag is set, so
    // the sheet never opens with stale content from an earlier tap.
    var infoDescription  by remember{ mutableStateOf("") }

    // The sheet is composed only while the flag is true. Its dismiss lambda clears the flag, which
    // removes it on the next recomposition. infoDescription keeps the last text until another icon
    // is tapped.
    if (informationBottomSheetFlag){
        InformationDetailsBottomSheet({
            informationBottomSheetFlag = false
        }, infoDescription)
    }

    // The system back action and the top bar arrow call onBackPressed with the same route and the
    // same tierHashMap, so both exits navigate the same way.
    BackHandler(onBack = {
        onBackPressed(
            LoyaltyRoute.TIER_BENEFITS, uiState.tierHashMap
        )
    })
    // The scroll state is created here and used only by the inner list column. The tier header row
    // stays fixed while the benefit entries scroll beneath it.
    val verticalState = rememberScrollState()
    // The bottom padding comes before the background, so the 20 dp strip under the content is not
    // painted with the grey fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .wrapContentHeight()
            .navigationBarsPadding()
            .padding(bottom = 20.dp)
            .background(aiGreyG50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar title is the localized string uppercased with the device's default locale
        // rules.
        val title = stringResource(id = R.string.BC_90).uppercase()
        TopBar(
            iconId = R.drawable.back_arrow,
            iconTint = aiBlack,
            onIconClick = {
                onBackPressed(
                    LoyaltyRoute.TIER_BENEFITS, uiState.tierHashMap
                )
            },
            title = title,
            backgroundColor = aiWhite,
            titleColor = aiBlack
        )
        // Space between the top bar and the intro text.
        Spacer(Modifier.height(20.dp))
        // The intro text is ellipsized if it overflows its lines.
        Text(
            text = stringResource(id = R.string.BC_7),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = aiTextBody,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = AITypography.current.bodyLarge
        )
        // The 20 dp padding comes before the background, so the card sits inset from the screen
        // edges with a rounded grey border.
        Card(
            modifier = Modifier.padding(20.dp).background(aiGreyG50),
            shape = (RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)),
            border = BorderStroke(1.dp, aiGreyG100)
        ) {
            // The white box fills the card's width so the header row and the list share one white
            // surface.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(aiWhite)
            ) {
                // Stacks the fixed header row above the scrolling list inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(aiWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Tier headers, each drawn with its tier's gradient
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, bottom = 10.dp)
                            .background(aiWhite),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each header text has weight 1, splitting the row into four equal parts
                        // in the same order as the columns in ItemDetails.
                        Text(
                            text = stringResource(id = R.string.red),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp, bottom = 5.dp)
                                .weight(1f, true),
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleSWide2.copy(
                                brush = Brush.linearGradient(
                                    colors = listOf(aiRedDark, aiRed57),
                                    start = Offset.Zero,
                                    end = Offset.Infinite
                                )
                            )
                        )
                        // Offset.Zero to Offset.Infinite makes the gradient run diagonally across
                        // each text's own bounds, from top-left to bottom-right. Each tier
                        // therefore gets its full two-colour sweep whatever the text's width.
                        Text(
                            text = stringResource(id = R.string.TE_8),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp, bottom = 5.dp)
                                .weight(1f, true),
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleSWide2.copy(
                                brush = Brush.linearGradient(
                                    colors = listOf(aiSilverLight, aiSilverC0),
                                    start = Offset.Zero,
                                    end = Offset.Infinite
                                )
                            )
                        )
                        // Third header, gold gradient.
                        Text(
                            text = stringResource(id = R.string.TE_13),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp, bottom = 5.dp)
                                .weight(1f, true),
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleSWide2.copy(
                                brush = Brush.linearGradient(
                                    colors = listOf(aiGold25, aiGold2E),
                                    start = Offset.Zero,
                                    end = Offset.Infinite
                                )
                            )
                        )
                        // Fourth header, platinum gradient.
                        Text(
                            text = stringResource(id = R.string.TE_14),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp, bottom = 5.dp)
                                .weight(1f, true),
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleSWide2.copy(
                                brush = Brush.linearGradient(
                                    colors = listOf(aiPlatinum, aiPlatinum89),
                                    start = Offset.Zero,
                                    end = Offset.Infinite
                                )
                            )
                        )
                    }
                    // Only this column scrolls. It holds both sections, so when a section's list
                    // is empty only the other section remains.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(verticalState)
                            .wrapContentHeight()
                            .background(aiWhite),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each info callback stores the tapped text, then raises the flag. Both
                        // writes happen in the same click event, so the recomposition that shows
                        // the sheet already reads the new text.
                        ItemList(
                            list = uiState.bookingJourneyItemList,
                            title = stringResource(id = R.string.booking_journey_benefits),
                            onInformationButton = {
                                infoDescription = it
                                informationBottomSheetFlag = true
                            }
                        )
                        // The at-airport title must match the string ItemList compares against,
                        // and that match is what stops this section from getting the footnote.
                        ItemList(
                            list = uiState.atAirportItemList,
                            title = stringResource(id = R.string.at_the_airport),
                            onInformationButton = {
                                infoDescription = it
                                informationBottomSheetFlag = true
                            }
                        )
                    }
                }
            }

        }
    }
}
