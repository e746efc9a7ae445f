/*
 * Renders the loyalty points calculator result screen: a top bar with the chosen route, a tab row
 * tied to a horizontal pager, and one scrolling page for each tab titled Redeem, Earn or Upgrade.
 * Each page takes its figures from the burn, earn or upgrade list in
 * uiLoyaltyState.pointsTierLevel's response payload. When that list is null or empty, the page
 * shows RouteUnavailable instead. Every page ends with TermsAndConditionUI, whose
 * ExpandableCardsView opens into ListWithBulletPoint. Tab selection is shared between pagerState
 * and uiLoyaltyState.selectedCalculatorIndex, and the action buttons write the tab name into the
 * calculator details before navigating on.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.logClickEvent
import button.AppButton
import buttonstyle.AppButtonBorder
import buttonstyle.AppButtonColors
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.models.Burn
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails.capitalizeWords
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiGreyG100
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiRedR600
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import kotlinx.coroutines.launch
import loader.ProgressLoader
import palette.ButtonContainer
import palette.ButtonContent
import palette.ButtonDisabledContent
import palette.ButtonLabel
import text.AIText
import text.AITextType
import text.AutoSizeText
import toolbar.LabeledButton

/**
 * Collapsible card. The header shows data on one line, cut with an ellipsis if too long, and the
 * body lists dataList as bullets only while expanded. The expanded flag is local remembered state,
 * so the card starts collapsed each time it enters composition. onWebViewLoad is not used here; it
 * is only passed through to ListWithBulletPoint, where the link bullet calls it.
 */
@Composable
fun ExpandableCardsView(
    data: String,
    dataList: Array<String>,
    onWebViewLoad: (routeTo: LoyaltyRouteExternal, url: String) -> Unit
) {

    // Starts collapsed. The card's own onClick and the arrow button both flip this same flag, so a
    // tap on the header text or on the arrow toggles the body the same way.
    var expanded by remember { mutableStateOf(false) }
    // Follows expanded instead of driving it. The angle animates from 0 to 180 degrees when the
    // card opens and back to 0 when it closes, so the down arrow ends up pointing up while the
    // bullets are visible.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = ""
    )

    Card(
        onClick = { expanded = !expanded },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .background(AiWhite),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().background(AiWhite)
        ) {
            Row(
                modifier = Modifier.padding(start = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights of 6 for the title and 1 for the icon button split the row's width
                // 6:1. A long title is therefore cut with an ellipsis on its single line instead
                // of pushing the arrow out of the row.
                AIText(
                    text = data,
                    modifier = Modifier
                        .padding(8.dp)
                        .weight(6f, true),
                    color = AiBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AITypography.current.subTitleLN,
                    textType = AITextType.Default
                )

                // The rotation modifier turns the whole button, so the arrow icon inside rotates
                // with it. Its click does the same toggle as the card's onClick.
                IconButton(
                    onClick = { expanded = !expanded },
                    modifier = Modifier
                        .weight(1f, true)
                        .rotate(rotationState)
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }

            // The divider under the header is drawn in both states, so a collapsed card still
            // shows a line under its title.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = AiGreyG50
            )

            // The bullets are composed only while expanded. Collapsing removes them from
            // composition instead of hiding them, so anything remembered inside them starts fresh
            // on the next expand.
            if (expanded) {
                Column(
                    modifier = Modifier.padding(
                        start = 8.dp, top = 12.dp, end = 8.dp, bottom = 16.dp
                    )
                ) {
                    ListWithBulletPoint(dataList, onWebViewLoad)
                }
            }

        }

    }

}

/**
 * Draws one bullet row for each entry of items, in array order. The entry at index 1 is followed
 * by a red link label that calls onWebViewLoad with WEB_VIEW and a fixed web address. All other
 * entries are plain grey text. Every entry gets a divider below it except the one at index 6. An
 * empty array draws nothing, and an array with a single entry never reaches the link branch.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun ListWithBulletPoint(
    items: Array<String>,
    onWebViewLoad: (loyaltyRouteExternal: LoyaltyRouteExternal, url: String) -> Unit
) {
    // The context is captured during composition because the click lambda runs outside
    // composition, where stringResource cannot be called. The lambda uses context.getString to
    // resolve the same tag string that the annotation was pushed with.
    val context = LocalContext.current

    // The branch is chosen by position, not by content. If the string array is reordered, the link
    // moves to whatever text lands at index 1.
    items.forEachIndexed { index, item ->
        if (index == 1) {
            // The second entry ends with a link to the partner airlines page.
            val tacString = buildAnnotatedString {
                // In this branch index is 1, so items.getOrNull(1) is the same text as item. It
                // gets the same grey colour as the plain entries.
                withStyle(style = SpanStyle(color = AiLightGray)) {
                    append(items.getOrNull(1))
                }
                append(" ")
                // The annotation's tag is the localized link label, and the click handler must
                // look it up with that same resource. The annotation's value is the web address.
                // The handler does not read that value; it passes its own copy of the same
                // literal. If the address changes, both literals must change together.
                pushStringAnnotation(
                    tag = stringResource(id = R.string.view_more_details),
                    annotation = "https://www.airline.example/in/en/loyalty-club/earn-points/partner-airlines.html"
                )
                // Only the text between pushStringAnnotation and pop carries the annotation. Taps
                // match only on this red label, not on the grey item text before it or the period
                // after it.
                withStyle(
                    style = SpanStyle(
                        color = AiRedR600
                    )
                ) {
                    append(stringResource(id = R.string.view_more_details))
                }
                // pop closes the annotation range opened above. Without it, the trailing period
                // would also count as part of the link.
                pop()
                withStyle(style = SpanStyle(color = AiLightGray)) {
                    append(".")
                }
            }
            Column(
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 6.dp)
                ) {
                    AIText(
                        text = "•",
                        color = AiLightGray,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.bodyMedium
                    )

                    // onClick receives the offset of the tapped character. getStringAnnotations,
                    // with start and end both set to that offset, returns the annotations that
                    // cover that one character under the label tag. firstOrNull is null for any
                    // tap outside the label, and then nothing happens.
                    ClickableText(text = tacString,
                        modifier = Modifier.padding(start = 6.dp),
                        style = AITypography.current.bodyMedium,
                        onClick = { offset ->
                            tacString.getStringAnnotations(
                                tag = context.getString(R.string.view_more_details), start = offset, end = offset
                            ).firstOrNull()?.let {
                                onWebViewLoad.invoke(
                                    LoyaltyRouteExternal.WEB_VIEW,
                                    "https://www.airline.example/in/en/loyalty-club/earn-points/partner-airlines.html"
                                )
                            }
                        })
                }

                // The link entry always gets a divider, whatever the array length. Only the plain
                // branch below skips one.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .padding(start = 26.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                    color = AiDarkDisabledWhite
                )
            }

        } else {
            // Plain entries use the same bottom padding, 12 dp start inset and bullet glyph as the
            // link entry, so both kinds of bullet line up in one column.
            Column(
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 6.dp)
                ) {
                    AIText(
                        text = "•",
                        color = AiLightGray,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.bodyMedium
                    )
                    AIText(
                        text = item,
                        modifier = Modifier.padding(start = 6.dp),
                        color = AiLightGray,
                        style = AITypography.current.bodyMedium,
                    )
                }
                // The divider is skipped only for the entry at index 6. Entries after it, if the
                // array has any, still get dividers.
                if (index != 6) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(start = 26.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                        color = AiDarkDisabledWhite
                    )
                }
            }
        }
    }
}

/**
 * Entry point of the screen. While uiLoyaltyState.isLoading is true it shows only ProgressLoader;
 * after that it shows the route bar, tabs and pager. System back, the arrow and the edit action
 * all reset the selected calculator index to 0 before going back to POINTS_CALCULATOR_FORM. The
 * action buttons copy pointsDetails with the current tab name, hand the copy to
 * updatePointsCalculatorDetails and then call forwardNavigation.
 */
@Composable
fun PointsCalculatorDetailScreen(
    uiLoyaltyState: LoyaltyLandingUiState,
    onBackPressed: (route: LoyaltyRoute) -> Unit,
    checkAndUpdateNetworkStatus: () -> Unit,
    forwardNavigation: (loyaltyRoute: LoyaltyRoute) -> Unit,
    updatePointsCalculatorDetails: (updatedData: PointsCalculatorFormDetails) -> Unit,
    onWebViewLoad: (loyaltyRouteExternal: LoyaltyRouteExternal, url: String) -> Unit,
    onUpdateCalculatorSelectedIndex: (Int) -> Unit,
) {
    // The same page name literal is used as the screen name in the edit action's logClickEvent
    // call below.
    OnPageLoadEvent(pageName = "Loyalty points calculator details")

    // Keyed on Unit, so the network check runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        checkAndUpdateNetworkStatus()
    }

    // Holds the fare family code of the info icon tapped last, either VAL or PRM, and is passed to
    // NoRouteBottomScreen. It starts empty, but each click that opens the sheet sets it first, so
    // the sheet never opens with the empty value.
    var buttonCategory by remember { mutableStateOf("") }

    // Controls whether NoRouteBottomScreen is shown at the end of this function. Either info icon
    // sets it to true, and the sheet's onDismiss sets it back to false.
    var showFareMessage by remember { mutableStateOf(false) }

    // pageCount is a lambda, so the pager reads the current size of pointsTabList instead of the
    // size at first composition. An empty tab list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { uiLoyaltyState.pointsDetails.pointsTabList.size })
    // way_code entries are looked up by pointsDetails.waySelectedIndex, both in the top bar here
    // and in TabFlightDetails. That index must lie inside this array, or the lookup throws.
    val wayList = stringArrayResource(id = R.array.way_code).toList()
    // System back does the same as the arrow in the top bar. It first resets the selected
    // calculator index to 0, then navigates back to the form route.
    BackHandler {
        onUpdateCalculatorSelectedIndex.invoke(0)
        onBackPressed.invoke(LoyaltyRoute.POINTS_CALCULATOR_FORM)
    }
    // animateScrollToPage is a suspend function and a tab's onClick is not, so each tab click
    // launches the scroll in this scope.
    val scope = rememberCoroutineScope()
    // Runs on entry and again whenever selectedCalculatorIndex differs on a later composition,
    // animating the pager to that page. The screen therefore opens on whatever tab index the state
    // holds.
    LaunchedEffect(uiLoyaltyState.selectedCalculatorIndex) {
        pagerState.animateScrollToPage(uiLoyaltyState.selectedCalculatorIndex)
    }
    // Bonus text shown on the Earn tab when the first earn entry carries a bonus.
    var extraPointEarn = buildAnnotatedString { }

    // Any null link in this chain gives null, and the isNullOrEmpty check below treats that the
    // same as an empty earn list.
    val tierPointsLevel = uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.earn

    if (!tierPointsLevel.isNullOrEmpty()) {
        // Only the first earn entry is consulted. A null or zero bonus leaves extraPointEarn
        // empty, and the Earn tab then skips its bonus box.
        val bonus = tierPointsLevel.firstOrNull()?.bonus
        if (bonus != null && bonus > 0) {
            var text1 = stringResource(id = R.string.extra_pt_with_points)
            // Every "-" in the bonus text becomes the bonus value with one space on each side.
            // Bonus is known to be non-null here, so toString gives its number.
            text1 = replaceTextWithPoints(text1, "-", tierPointsLevel.firstOrNull()?.bonus.toString())

            var text2 = stringResource(id = R.string.extra_pt_earn_for)
            // Every "100" in the second text becomes the first entry's factor. toString is called
            // on the nullable value, so a null factor becomes the literal text null.
            text2 = replaceTextWithPoints(text2, "100", tierPointsLevel.firstOrNull()?.factor.toString())
            // A bold first sentence and a regular second sentence, joined by one space. Both are
            // 14 sp in the primary font; the second also has slight letter spacing.
            extraPointEarn = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = AiTextBody,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.primary_font))
                    )
                ) {
                    append(text1)
                }
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = AiTextBody,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily(Font(R.font.primary_font)),
                        letterSpacing = 0.04.sp
                    )
                ) {
                    append(text2)
                }
            }
        }
    }
    // cabin_list and cabin_code_list are used as parallel arrays. The position of a class code in
    // cabinCodeList selects the display name at the same position in cabinList, so the two arrays
    // must keep the same order and length.
    val cabinList = stringArrayResource(id = R.array.cabin_list).toList()
    val cabinCodeList = stringArrayResource(id = R.array.cabin_code_list).toList()

    // While loading, only the progress loader is shown. The fare message sheet at the end of the
    // function is outside this check and depends only on showFareMessage.
    if (!uiLoyaltyState.isLoading) {
        Column(
            modifier = Modifier
                .background(color = AiTransparent)
                .systemBarsPadding()
        ) {
            // The top bar title is the uppercased way text, the origin code, the uppercased
            // segment icon string and the destination code, separated by spaces. Example: way
            // "Round trip", origin AAA and destination BBB give "ROUND TRIP AAA <icon> BBB". The
            // arrow and the edit action both reset the index to 0 and go back to the form; only
            // the edit action logs a click event.
            val wayOfSelected = wayList[uiLoyaltyState.pointsDetails.waySelectedIndex]
            LabeledButton(
                icon = R.drawable.ic_arrow_left,
                onClick = {
                    onUpdateCalculatorSelectedIndex.invoke(0)
                    onBackPressed.invoke(LoyaltyRoute.POINTS_CALCULATOR_FORM)
                },
                text = "${wayOfSelected.uppercase()} ${uiLoyaltyState.pointsDetails.originCode} ${
                    stringResource(id = R.string.segment_icon).uppercase()
                } ${uiLoyaltyState.pointsDetails.destinationCode}",
                horizontalPadding = 18.dp,
                actionIcon = R.drawable.ic_edit,
                onActionClick = {
                    onUpdateCalculatorSelectedIndex.invoke(0)
                    logClickEvent(
                        "Loyalty points calculator details",
                        "Loyalty points calculator edit",
                        null,
                        null
                    )
                    onBackPressed.invoke(LoyaltyRoute.POINTS_CALCULATOR_FORM)
                },
                showDivider = true
            )


            // The tab row and the pager share pagerState. The page area fills the remaining height
            // under the top bar on the default background colour.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AiBackgroundDefault),
            ) {
                // Selection has two sources. Tab.selected follows pagerState.currentPage, while
                // the red indicator and the title colour follow
                // uiLoyaltyState.selectedCalculatorIndex, which each page writes while it
                // composes. getOrNull means an index outside the tab list draws no indicator
                // instead of throwing.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    indicator = { tabPositions ->
                        tabPositions.getOrNull(uiLoyaltyState.selectedCalculatorIndex)?.let { tabPosition ->
                            Box(
                                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPosition) }
                                    .height(3.dp)
                                    .background(AiTextPrimaryRed)
                            )
                        }
                    }
                ) {
                    // One tab per entry in pointsTabList. The same title string also decides which
                    // content the pager shows on that page.
                    uiLoyaltyState.pointsDetails.pointsTabList.forEachIndexed { index, title ->
                        Tab(selected = pagerState.currentPage == index, onClick = {
                            scope.launch {
                                // A click only scrolls the pager. The shared state index is
                                // written afterwards, by whichever page branch composes.
                                pagerState.animateScrollToPage(index)
                            }
                        }, modifier = Modifier.background(AiWhite), text = {
                            Text(
                                text = title,
                                color = if (uiLoyaltyState.selectedCalculatorIndex == index) AiTextPrimaryRed else AiTextBody
                            )
                        })
                    }
                }
                // Each page's content is chosen by the tab title at that index, which must be
                // exactly "Redeem", "Earn" or "Upgrade". Any other title, or a page index past the
                // end of the list, composes an empty page.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(18.dp)
                ) { page ->

                    // Our page content
                    when (uiLoyaltyState.pointsDetails.pointsTabList.getOrNull(page)) {
                        "Redeem" -> {
                            // Writes pagerState.currentPage, not page, into the shared state. That
                            // state drives the indicator, the title colours and the LaunchedEffect
                            // above.
                            uiLoyaltyState.selectedCalculatorIndex = pagerState.currentPage
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                // The same route heading and detail chips open all three tabs.
                                TabFlightDetails(
                                    wayList = wayList, uiLoyaltyState = uiLoyaltyState
                                )
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(end = 2.dp)
                                ) {
                                    // The burn list is read here for each entry's fareFamilyCode,
                                    // classCode and points. Fare families VAL and PRM get one
                                    // summary card each; entries without a fare family get cabin
                                    // cards.
                                    val burnList = uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.burn
                                    if (!burnList.isNullOrEmpty()) {
                                        // itemCount is the size of the whole burn list, not the
                                        // number of cards drawn, and it decides the card sizing
                                        // below. Example: a list with two VAL entries draws one
                                        // VAL card, but itemCount is 2, so that card still gets
                                        // the 14 dp gap, 18 dp side padding and 240 dp number
                                        // width.
                                        val itemCount = burnList.size
                                        // The cards sit in a row that scrolls sideways, so several
                                        // cards can be wider than the screen together.
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .horizontalScroll(rememberScrollState(), enabled = true),
                                            horizontalArrangement = Arrangement.SpaceBetween
                                        ) {
                                            // Null when no burn entry has fare family VAL, and
                                            // that removes the VAL card.
                                            val redeemValAwardMinMaxPoint =
                                                getMinMaxPointsForFareFamily(burnList, "VAL")
                                            val redeemPrmAwardMinMaxPoint =
                                                getMinMaxPointsForFareFamily(burnList, "PRM")
                                            // A range is shown only when the lowest and highest
                                            // values differ. Example: VAL points 12000 and 8000
                                            // give the pair (8000, 12000) and the text formatted
                                            // 8000, then " - ", then formatted 12000. Equal values
                                            // show a single formatted number.
                                            val minMaxRedeemPointValAward =
                                                redeemValAwardMinMaxPoint?.let { pair ->
                                                    if (pair.first != pair.second) {
                                                        pair.first.formatAmountWithCommas() + " - " + pair.second.formatAmountWithCommas()
                                                    } else {
                                                        pair.first.formatAmountWithCommas()
                                                    }
                                                }

                                            // PRM shows only the lowest value, even when its
                                            // entries differ. With no PRM entry this is an empty
                                            // string, and the PRM card is not drawn.
                                            val minMaxRedeemPointPrmAward =
                                                redeemPrmAwardMinMaxPoint?.let { pair ->
                                                    pair.first.formatAmountWithCommas()
                                                } ?: ""

                                            // Points for the VAL fare family
                                            if (!minMaxRedeemPointValAward.isNullOrEmpty()) {
                                                // All cards here follow the same sizing rule. With
                                                // more than one burn entry, a card gets a 14 dp end
                                                // gap, 18 dp side padding and a 240 dp wide number.
                                                // With exactly one entry, it gets a zero base width
                                                // plus weight 1, and no gap or side padding.
                                                var cardModifier = Modifier
                                                    .padding(end = (if (itemCount > 1) 14 else 0).dp)
                                                    .then(if (itemCount > 1) Modifier.fillMaxWidth() else Modifier.width(0.dp))
                                                if (itemCount == 1) {
                                                    cardModifier = cardModifier.weight(1f)
                                                }
                                                Column(
                                                    modifier = cardModifier
                                                        .wrapContentHeight()
                                                        .background(AiWhite, RoundedCornerShape(10.dp))
                                                        .padding(
                                                            horizontal = (if (itemCount > 1) 18 else 0).dp,
                                                            vertical = 18.dp
                                                        ),
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    Row(modifier = Modifier.fillMaxWidth()) {
                                                        Text(
                                                            text = stringResource(id = R.string.value_ticket),
                                                            modifier = Modifier
                                                                .wrapContentWidth()
                                                                .padding(bottom = 6.dp),
                                                            color = AiTextBody,
                                                            textAlign = TextAlign.Center,
                                                            style = AITypography.current.bodyMedium
                                                        )
                                                        if (minMaxRedeemPointValAward.isNotEmpty()) {
                                                            Image(
                                                                painter = painterResource(id = R.drawable.ic_info),
                                                                contentDescription = null,
                                                                modifier = Modifier
                                                                    .wrapContentSize()
                                                                    .padding(start = 6.dp)
                                                                    .clickable {
                                                                        // Tapping the info icon records the fare family and
                                                                        // then opens the sheet. The PRM icon below does the
                                                                        // same with "PRM".
                                                                        buttonCategory = "VAL"
                                                                        showFareMessage = true
                                                                    },
                                                                contentScale = ContentScale.Crop
                                                            )
                                                        }
                                                    }
                                                    // The VAL figure, which may be a range, goes through
                                                    // AutoSizeText with the h3 style. The PRM and cabin
                                                    // figures use plain AIText with the same style.
                                                    AutoSizeText(
                                                        minMaxRedeemPointValAward,
                                                        (if (itemCount > 1) Modifier.width(240.dp) else Modifier.fillMaxWidth())
                                                            .padding(bottom = 6.dp),
                                                        AITypography.current.h3,
                                                        AiTextBody,
                                                        true
                                                    )
                                                    AIText(
                                                        text = stringResource(id = R.string.point).capitalizeWords(),
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(bottom = 6.dp),
                                                        color = AiTextBody,
                                                        textAlign = TextAlign.Center,
                                                        style = AITypography.current.bodyMedium,
                                                        textType = AITextType.Default
                                                    )
                                                }
                                            }

                                            // Points for the PRM fare family
                                            if (minMaxRedeemPointPrmAward.isNotEmpty()) {
                                                // Sized exactly like the VAL card, using the same
                                                // itemCount.
                                                var cardModifier = Modifier
                                                    .padding(end = (if (itemCount > 1) 14 else 0).dp)
                                                    .then(if (itemCount > 1) Modifier.fillMaxWidth() else Modifier.width(0.dp))
                                                if (itemCount == 1) {
                                                    cardModifier = cardModifier.weight(1f)
                                                }
                                                Column(
                                                    modifier = cardModifier
                                                        .wrapContentHeight()
                                                        .background(AiWhite, RoundedCornerShape(10.dp))
                                                        .padding(
                                                            horizontal = (if (itemCount > 1) 18 else 0).dp,
                                                            vertical = 18.dp
                                                        ),
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    Row(modifier = Modifier.fillMaxWidth()) {
                                                        AIText(
                                                            text = stringResource(id = R.string.premium_ticket),
                                                            modifier = Modifier
                                                                .wrapContentWidth()
                                                                .padding(bottom = 6.dp),
                                                            color = AiTextBody,
                                                            textAlign = TextAlign.Center,
                                                            style = AITypography.current.bodyMedium,
                                                            textType = AITextType.Default
                                                        )
                                                        // The info icon is drawn without a further check,
                                                        // because the enclosing condition already requires
                                                        // non-empty PRM text.
                                                        Image(
                                                            painter = painterResource(id = R.drawable.ic_info),
                                                            contentDescription = null,
                                                            modifier = Modifier
                                                                .wrapContentSize()
                                                                .padding(start = 6.dp)
                                                                .clickable {
                                                                    buttonCategory = "PRM"
                                                                    showFareMessage = true
                                                                },
                                                            contentScale = ContentScale.Crop
                                                        )
                                                    }
                                                    AIText(
                                                        text = minMaxRedeemPointPrmAward,
                                                        modifier = (if (itemCount > 1) Modifier.width(240.dp) else Modifier.fillMaxWidth())
                                                            .padding(bottom = 6.dp),
                                                        color = AiTextBody,
                                                        textAlign = TextAlign.Center,
                                                        style = AITypography.current.h3,
                                                        textType = AITextType.Default
                                                    )
                                                    AIText(
                                                        text = stringResource(id = R.string.point).capitalizeWords(),
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(bottom = 6.dp),
                                                        color = AiTextBody,
                                                        textAlign = TextAlign.Center,
                                                        style = AITypography.current.bodyMedium,
                                                        textType = AITextType.Default
                                                    )
                                                }
                                            }

                                            // Entries without a fare family are listed per cabin class
                                            if (burnList.isNotEmpty()) {
                                                // Cabin cards appear only when the first burn entry
                                                // has a class code. If it does, every entry without
                                                // a fare family code gets a card, whatever its own
                                                // class code. Example: if entry 0 is a VAL entry
                                                // with no class code, no cabin cards are drawn, even
                                                // when later entries have no fare family.
                                                val classCode = burnList.getOrNull(0)?.classCode
                                                if (!classCode.isNullOrEmpty()) {
                                                    burnList.forEach { burnData ->
                                                        if (burnData.fareFamilyCode.isNullOrEmpty()) {
                                                            var cardModifier = Modifier
                                                                .padding(end = (if (itemCount > 1) 14 else 0).dp)
                                                                .then(if (itemCount > 1) Modifier.fillMaxWidth() else Modifier.width(0.dp))
                                                            if (itemCount == 1) {
                                                                cardModifier = cardModifier.weight(1f)
                                                            }
                                                            Column(
                                                                modifier = cardModifier
                                                                    .wrapContentHeight()
                                                                    .background(AiWhite, RoundedCornerShape(10.dp))
                                                                    .padding(
                                                                        horizontal = (if (itemCount > 1) 18 else 0).dp,
                                                                        vertical = 18.dp
                                                                    ),
                                                                horizontalAlignment = Alignment.CenterHorizontally
                                                            ) {
                                                                // A class code missing from cabinCodeList gives
                                                                // indexOf -1, getOrNull(-1) returns null, and the
                                                                // label falls back to empty text. A null class code
                                                                // is looked up as the empty string and ends the same
                                                                // way.
                                                                AIText(
                                                                    text = cabinList.getOrNull(
                                                                        cabinCodeList.indexOf(burnData.classCode ?: "")
                                                                    ) ?: "",
                                                                    modifier = Modifier
                                                                        .fillMaxWidth()
                                                                        .padding(bottom = 6.dp),
                                                                    color = AiTextBody,
                                                                    textAlign = TextAlign.Center,
                                                                    style = AITypography.current.bodyMedium,
                                                                    textType = AITextType.Default
                                                                )
                                                                // Null points are shown as the formatted value of 0.
                                                                AIText(
                                                                    text = (burnData.points ?: 0).formatAmountWithCommas(),
                                                                    modifier = (if (itemCount > 1) Modifier.width(240.dp) else Modifier.fillMaxWidth())
                                                                        .padding(bottom = 6.dp),
                                                                    color = AiTextBody,
                                                                    textAlign = TextAlign.Center,
                                                                    style = AITypography.current.h3,
                                                                    textType = AITextType.Default
                                                                )
                                                                AIText(
                                                                    text = stringResource(id = R.string.point).capitalizeWords(),
                                                                    modifier = Modifier
                                                                        .fillMaxWidth()
                                                                        .padding(bottom = 6.dp),
                                                                    color = AiTextBody,
                                                                    textAlign = TextAlign.Center,
                                                                    style = AITypography.current.bodyMedium,
                                                                    textType = AITextType.Default
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(20.dp))
                                        val bookText = stringResource(id = R.string.book_now)
                                        // The Redeem booking button exists only when the burn list
                                        // has entries. It saves pointsDetails with selectedTabName
                                        // "Redeem" through updatePointsCalculatorDetails, and only
                                        // then navigates to BOOK_FLIGHT_FROM_POINTS.
                                        AppButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(50.dp),
                                            border = AppButtonBorder(borderStroke = BorderStroke(1.dp, AiRedR500)),
                                            buttonColors = AppButtonColors(
                                                ButtonLabel,
                                                ButtonDefaults.buttonColors(
                                                    containerColor = ButtonContainer,
                                                    contentColor = ButtonContent,
                                                    disabledContainerColor = ButtonContainer,
                                                    disabledContentColor = ButtonDisabledContent
                                                )
                                            ),
                                            isEnabled = true,
                                            buttonText = bookText,
                                            cornerRadius = 2.dp,
                                            navigationFunction = {
                                                updatePointsCalculatorDetails(uiLoyaltyState.pointsDetails.copy(selectedTabName = "Redeem"))
                                                forwardNavigation.invoke(LoyaltyRoute.BOOK_FLIGHT_FROM_POINTS)
                                            }
                                        )
                                    } else {
                                        // With a null or empty burn list, a white card with the
                                        // route unavailable message replaces both the cards and
                                        // the button. The terms section still follows it.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .background(AiWhite, RoundedCornerShape(10.dp))
                                                .padding(18.dp)
                                        ) {
                                            RouteUnavailable(uiLoyaltyState)
                                        }
                                    }
                                }

                                // The terms section ends every tab page and scrolls with the rest
                                // of the page.
                                TermsAndConditionUI(onWebViewLoad)
                            }
                        }

                        "Earn" -> {
                            // Same write as in the Redeem branch, so showing the Earn page also
                            // moves the indicator and the title colour.
                            uiLoyaltyState.selectedCalculatorIndex = pagerState.currentPage
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                TabFlightDetails(
                                    wayList = wayList, uiLoyaltyState = uiLoyaltyState
                                )
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(AiWhite, RoundedCornerShape(10.dp))
                                        .padding(18.dp)
                                ) {
                                    // The Earn figures come only from the first earn entry; later
                                    // entries are not shown.
                                    val earnPoints = uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.earn
                                    if (!earnPoints.isNullOrEmpty()) {
                                        // factor may be null, and then the empty string replaces
                                        // each "-" in the message, leaving only the two padding
                                        // spaces. Example: factor 5 turns each "-" into " 5 ".
                                        val factorToEarnPoint = earnPoints.getOrNull(0)?.factor ?: ""
                                        var ptsEarnedTxtMsg =
                                            stringResource(id = R.string.pt_earned_txt_msg)
                                        ptsEarnedTxtMsg = replaceTextWithPoints(
                                            ptsEarnedTxtMsg, "-", factorToEarnPoint.toString()
                                        )
                                        Text(
                                            text = ptsEarnedTxtMsg,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(bottom = 6.dp),
                                            color = AiTextBody,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.bodyMedium
                                        )
                                        // Points and tier points are shown as the raw toString of
                                        // their values. Redeem and Upgrade figures go through
                                        // formatAmountWithCommas instead. A null value shows as
                                        // empty text.
                                        Text(
                                            text = earnPoints.getOrNull(0)?.flyingReturnsPoints?.toString()
                                                ?: "",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(bottom = 6.dp),
                                            color = AiTextBody,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.h3
                                        )
                                        Text(
                                            text = stringResource(id = R.string.point).capitalizeWords(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(bottom = 6.dp),
                                            color = AiTextBody,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.bodyMedium
                                        )
                                        HorizontalDivider(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(1.dp), color = AiDarkDisabledWhite
                                        )
                                        Text(
                                            text = earnPoints.getOrNull(0)?.tierPoints?.toString() ?: "",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(vertical = 6.dp),
                                            color = AiTextBody,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.h3
                                        )
                                        Text(
                                            text = stringResource(id = R.string.tier_pt_msg_second),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(bottom = 6.dp),
                                            color = AiTextBody,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.bodyMedium
                                        )
                                        Spacer(modifier = Modifier.height(20.dp))
                                        val bookText = stringResource(id = R.string.book_now)
                                        // The Earn button sets selectedTabName to "Earn" before
                                        // navigating to the same booking route as Redeem. It has
                                        // 10 dp of horizontal padding that the Redeem and Upgrade
                                        // buttons do not have.
                                        AppButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(50.dp)
                                                .padding(horizontal = 10.dp),
                                            border = AppButtonBorder(borderStroke = BorderStroke(1.dp, AiRedR500)),
                                            buttonColors = AppButtonColors(
                                                ButtonLabel,
                                                ButtonDefaults.buttonColors(
                                                    containerColor = ButtonContainer,
                                                    contentColor = ButtonContent,
                                                    disabledContainerColor = ButtonContainer,
                                                    disabledContentColor = ButtonDisabledContent
                                                )
                                            ),
                                            isEnabled = true,
                                            buttonText = bookText,
                                            cornerRadius = 2.dp,
                                            navigationFunction = {
                                                updatePointsCalculatorDetails(uiLoyaltyState.pointsDetails.copy(selectedTabName = "Earn"))
                                                forwardNavigation.invoke(LoyaltyRoute.BOOK_FLIGHT_FROM_POINTS)
                                            }
                                        )
                                    } else {
                                        // With no earn entries, the message is drawn directly
                                        // inside the white card, which already supplies the
                                        // background and padding.
                                        RouteUnavailable(uiLoyaltyState)
                                    }
                                }

                                // This repeats the first-entry bonus check from the top of the
                                // function, so the box appears exactly when extraPointEarn was
                                // filled. The two conditions must change together, or the screen
                                // shows an empty box or the text goes missing.
                                val bonusEarnList = uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.earn
                                if (!bonusEarnList.isNullOrEmpty()) {
                                    val bonus = bonusEarnList.firstOrNull()?.bonus
                                    if (bonus != null && bonus > 0) {
                                        Spacer(modifier = Modifier.height(20.dp))
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .background(AiWhite, RoundedCornerShape(8.dp))
                                                .padding(18.dp)
                                        ) {
                                            Text(
                                                text = extraPointEarn,
                                                modifier = Modifier.fillMaxWidth(),
                                                color = AiTextBody,
                                                style = AITypography.current.bodyMedium
                                            )
                                        }
                                    }
                                }

                                TermsAndConditionUI(onWebViewLoad)
                            }
                        }

                        "Upgrade" -> {
                            uiLoyaltyState.selectedCalculatorIndex = pagerState.currentPage
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                TabFlightDetails(
                                    wayList = wayList, uiLoyaltyState = uiLoyaltyState
                                )
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(end = 2.dp)
                                ) {
                                    // The upgrade list gives one card per entry, each labelled
                                    // with its target cabin.
                                    val upgradePoints = uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.upgrade
                                    if (!upgradePoints.isNullOrEmpty()) {
                                        val itemCount = upgradePoints.size
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .horizontalScroll(rememberScrollState(), enabled = true),
                                            horizontalArrangement = Arrangement.SpaceBetween
                                        ) {
                                            // Every upgrade entry gets a card, so here itemCount
                                            // equals the number of cards. Sizing follows the same
                                            // one-versus-many rule as the Redeem cards.
                                            upgradePoints.forEach { upgradeClaim ->
                                                var cardModifier = Modifier
                                                    .padding(end = (if (itemCount > 1) 14 else 0).dp)
                                                    .then(if (itemCount > 1) Modifier.fillMaxWidth() else Modifier.width(0.dp))
                                                if (itemCount == 1) {
                                                    cardModifier = cardModifier.weight(1f)
                                                }
                                                Column(
                                                    modifier = cardModifier
                                                        .wrapContentHeight()
                                                        .background(AiWhite, RoundedCornerShape(10.dp))
                                                        .padding(
                                                            horizontal = (if (itemCount > 1) 18 else 0).dp,
                                                            vertical = 18.dp
                                                        ),
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    // The label is the upgrade_to_txt string, a space,
                                                    // then the cabin name from the parallel arrays. An
                                                    // unknown class code leaves the trailing space with
                                                    // no name after it.
                                                    AIText(
                                                        text = "${stringResource(id = R.string.upgrade_to_txt)} ${
                                                            cabinList.getOrNull(
                                                                cabinCodeList.indexOf(upgradeClaim.classCode ?: "")
                                                            ) ?: ""
                                                        }",
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(bottom = 6.dp),
                                                        color = AiTextBody,
                                                        textAlign = TextAlign.Center,
                                                        style = AITypography.current.bodyMedium,
                                                        textType = AITextType.Default
                                                    )
                                                    // Only the first fare family's points are shown. A
                                                    // null fareFamilies list, an empty list or null
                                                    // points all show the formatted value of 0.
                                                    AIText(
                                                        text =
                                                            (upgradeClaim.fareFamilies?.getOrNull(0)?.points
                                                                ?: 0).formatAmountWithCommas(),
                                                        modifier = (if (itemCount > 1) Modifier.width(240.dp) else Modifier.fillMaxWidth())
                                                            .padding(bottom = 6.dp),
                                                        color = AiTextBody,
                                                        textAlign = TextAlign.Center,
                                                        style = AITypography.current.h3,
                                                        textType = AITextType.Default
                                                    )
                                                    AIText(
                                                        text = stringResource(id = R.string.point).capitalizeWords(),
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(bottom = 6.dp),
                                                        color = AiTextBody,
                                                        textAlign = TextAlign.Center,
                                                        style = AITypography.current.bodyMedium,
                                                        textType = AITextType.Default
                                                    )
                                                }
                                            }
                                        }

                                        Spacer(modifier = Modifier.height(20.dp))
                                        val getStartedText = stringResource(id = R.string.get_started)
                                        // The Get started button saves selectedTabName "Upgrade"
                                        // and navigates to SEAT_UPGRADE, not to the booking route
                                        // that the other tabs use.
                                        AppButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(50.dp),
                                            border = AppButtonBorder(borderStroke = BorderStroke(1.dp, AiRedR500)),
                                            buttonColors = AppButtonColors(
                                                ButtonLabel,
                                                ButtonDefaults.buttonColors(
                                                    containerColor = ButtonContainer,
                                                    contentColor = ButtonContent,
                                                    disabledContainerColor = ButtonContainer,
                                                    disabledContentColor = ButtonDisabledContent
                                                )
                                            ),
                                            isEnabled = true,
                                            buttonText = getStartedText,
                                            cornerRadius = 2.dp,
                                            navigationFunction = {
                                                updatePointsCalculatorDetails(uiLoyaltyState.pointsDetails.copy(selectedTabName = "Upgrade"))
                                                forwardNavigation.invoke(LoyaltyRoute.SEAT_UPGRADE)
                                            }
                                        )
                                        Spacer(modifier = Modifier.height(20.dp))
                                        // The advantage clause box appears only when there is
                                        // upgrade data, below the button.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .background(AiWhite, RoundedCornerShape(8.dp))
                                                .padding(18.dp)
                                        ) {
                                            AIText(
                                                text = stringResource(id = R.string.take_advantage_clause),
                                                modifier = Modifier.fillMaxWidth(),
                                                color = AiTextBody,
                                                style = AITypography.current.bodyMedium,
                                                textType = AITextType.Default
                                            )
                                        }
                                    } else {
                                        // With no upgrade entries, the route unavailable card
                                        // replaces the cards, the button and the clause.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .background(AiWhite, RoundedCornerShape(10.dp))
                                                .padding(18.dp)
                                        ) {
                                            RouteUnavailable(uiLoyaltyState)
                                        }
                                    }
                                }
                                TermsAndConditionUI(onWebViewLoad)
                            }
                        }
                    }

                }


            }

        }
    } else {
        // Shown instead of the whole screen while loading. Its onDismiss lambda does nothing.
        ProgressLoader(false, onDismiss = {})
    }
    // Composed outside the loading check, so it depends only on showFareMessage. buttonCategory
    // tells the sheet whether VAL or PRM was tapped, and dismissing it clears the flag.
    if (showFareMessage) {
        NoRouteBottomScreen(uiLoyaltyState, false, buttonCategory, onDismiss = {
            showFareMessage = false
        })
    }

}

/**
 * Returns the lowest and highest points among the entries whose fareFamilyCode exactly equals
 * fareFamilyCode, or null when none match. Null points compare as 0 and are returned as 0.
 * Example: points 1200, null and 800 give (0, 1200); points 800 and 800 give (800, 800).
 */
fun getMinMaxPointsForFareFamily(
    burnDataList: List<Burn>,
    fareFamilyCode: String
): Pair<Int, Int>? {
    // The match is exact and case-sensitive. An entry with a null fareFamilyCode never matches a
    // non-null code.
    val filteredPoints = burnDataList.filter { it.fareFamilyCode == fareFamilyCode }

    if (filteredPoints.isEmpty()) return null

    // minByOrNull cannot return null here because the list is not empty. The outer ?: 0 covers the
    // chosen entry's own null points. When values tie, the first entry found is kept.
    val minPoints = filteredPoints.minByOrNull {
        it.points ?: 0
    }?.points ?: 0

    // Works the same way as the minimum: null points count as 0, ties keep the first entry, and a
    // null on the chosen entry falls back to 0.
    val maxPoints = filteredPoints.maxByOrNull {
        it.points ?: 0
    }?.points ?: 0

    // The VAL caller shows a range when first and second differ. The PRM caller reads only first.
    return Pair(minPoints, maxPoints)
}

/**
 * Replaces every occurrence of replace, not just the first, with the replacement text plus one
 * space on each side. Example: ("Earn - pts", "-", "5") gives "Earn  5  pts", with two spaces on
 * each side of the 5. Text that does not contain replace comes back unchanged.
 */
fun replaceTextWithPoints(
    originalString: String,
    replace: String,
    replacementString: String
): String {
    return originalString.replace(replace, " $replacementString ")
}

/**
 * Info panel for a route with no data for the current tab. It shows an icon, the info heading and
 * uiLoyaltyState.errorPointMessage; a null message shows as empty text. Callers wrap it in a white
 * rounded card.
 */
@Composable
fun RouteUnavailable(uiLoyaltyState: LoyaltyLandingUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_route_unavailable),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 12.dp),
            contentScale = ContentScale.Crop
        )
        AIText(
            text = stringResource(id = R.string.info),
            modifier = Modifier.padding(bottom = 12.dp),
            color = AiDark,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            style = AITypography.current.subTitleLN,
            textType = AITextType.Default
        )

        AIText(
            text = uiLoyaltyState.errorPointMessage ?: "",
            modifier = Modifier.padding(bottom = 20.dp),
            color = AiTextBody,
            fontSize = 15.sp,
            style = AITypography.current.bodyMedium,
            textType = AITextType.Default
        )
    }
}

/**
 * Route heading and detail chips at the top of each tab. The heading uses the way text and the
 * full origin and destination names, not uppercased, whereas the top bar uses codes. Indexing
 * wayList throws if waySelectedIndex is outside the way_code array.
 */
@Composable
fun TabFlightDetails(wayList: List<String>, uiLoyaltyState: LoyaltyLandingUiState) {
    Text(
        text = "${wayList[uiLoyaltyState.pointsDetails.waySelectedIndex]} ${uiLoyaltyState.pointsDetails.originName} ${
            stringResource(
                R.string.segment_icon
            )
        } ${uiLoyaltyState.pointsDetails.destinationName}",
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 14.dp),
        color = AiBlack,
        textAlign = TextAlign.Start,
        style = AITypography.current.subTitleLN
    )

    // The chips scroll sideways, so any number of entries fits. Each chip is one line and 32 dp
    // high, and a null entry shows as an empty chip.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(bottom = 18.dp)
    ) {
        uiLoyaltyState.pointsDetails.pointsDataList.forEach {
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .wrapContentSize()
                    .height(32.dp)
                    .background(AiGreyG100, RoundedCornerShape(50.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = it ?: "",
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = AiTextBody,
                    maxLines = 1,
                    style = AITypography.current.bodySmallPoint,
                )
            }
        }
    }
}

/**
 * Terms block: one ExpandableCardsView that starts collapsed, with the point calculation heading
 * and the terms_point_calculation array as its bullets, followed by a 30 dp spacer. Entry 1 of
 * that array becomes the link bullet in ListWithBulletPoint.
 */
@Composable
fun TermsAndConditionUI(
    onWebViewLoad: (loyaltyRouteExternal: LoyaltyRouteExternal, url: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = 18.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
    ) {
        ExpandableCardsView(
            stringResource(id = R.string.point_calculation),
            stringArrayResource(id = R.array.terms_point_calculation),
            onWebViewLoad
        )
    }
    Spacer(modifier = Modifier.height(30.dp))
}
