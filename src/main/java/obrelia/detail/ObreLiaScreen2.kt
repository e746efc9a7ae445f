/*
 * Renders the baggage allowance details screen in Compose. ObreLiaScaffold shows a loading card,
 * an empty state chosen by the error type, or a horizontal pager with one page per non-null bound.
 * Each page runs BoundContent, which either shows its own empty state or shows the route header,
 * the cabin and check-in tab row from TripPagerRow, the dimension drawing from
 * BoundDetailsSection, the item lists, the membership carousel, the info rows and the bottom
 * sheets. Data and sheet visibility arrive through ObreLiaDetailState and ObreLiaAemDataState, and
 * taps are reported through update callbacks, so a sheet opens or closes only when the caller
 * passes new state back. One tab pager state is shared by every bound page, and its current page
 * is the tab index: 0 means cabin and 1 means check-in, and it selects pictures, labels, totals
 * and item lists further down.
 */
package obrelia.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.obrelia.ui.IconTextBottomSheet as AllowedItemsSheet
import app.obrelia.ui.ObreLia as ObreLiaItems
import baggagecomponents.BaggageEmptyStateHandler
import app.obrelia.ui.ClickableTitleRow as BaggageInfoRow
import app.obrelia.ui.showRouteDetails as BoundHeader
import app.obrelia.ui.IconTextBottomSheet as RestrictedItemsSheet
import app.obrelia.ui.UnitSheet
import baggagetabs.CabinBaggageTab
import baggage.allowance.ui.CheckInObreLiaCard as CheckInBaggageTab
import baggageutils.formatDimension
import carousel.Carousel
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemDataState
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDetailState
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaErrorTypes
import com.solvotia.airindia.ui.features.obrelia.core.models.BoundData
import com.solvotia.airindia.ui.features.obrelia.core.models.MobileObreLiaAcceptanceMultifield
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiBlue400
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiGreenG300
import com.solvotia.airindia.ui.ui.theme.aiGreenG50
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiInfoBackground
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextBodyLight
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.BottomSheet
import components.HorizontalSpacer
import components.VerticalSpacer
import header.ScreenHeader
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.CommonLoadingCard
import tabs.TabItem

/**
 * Draws the size panel for one bound and one tab. tripIndex picks the bound from state.boundData,
 * and pageIndex is the tab index: 0 draws the cabin picture with height, width and length labels,
 * and any other value draws the check-in picture with no labels. If tripIndex is past the end of
 * the list, boundData is null, so every label is skipped and the total falls back to an empty
 * string.
 */
@Composable
fun BoundDetailsSection(
    tripIndex: Int,
    pageIndex: Int,
    state: ObreLiaDetailState,
    aemState: ObreLiaAemDataState?,
) {
    // formatDimension needs the context to turn each raw dimension into text in
    // state.selectedUnit.
    val context = LocalContext.current
    // getOrNull is used instead of indexing, so an out-of-range tripIndex gives null and the
    // section still draws its static parts rather than throwing.
    val boundData = state.boundData.getOrNull(tripIndex)
    // cabinData feeds only the cabin labels and the cabin total; the check-in total further down
    // reads the bound from state again.
    val cabinData = boundData?.cabinBaggageData
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        // Info message card, only once the data has loaded without errors
        if (!state.obreLiaDataIsLoading && state.obreLiaDataErrorType == null) {
            // The border and the background each take their own rounded shape, so their corner
            // radii are set separately.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        width = 1.dp,
                        color = aiBlue400,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .background(
                        color = aiInfoBackground,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                // ContentScale.None draws the icon at its intrinsic size, and wrapContentSize
                // keeps the row from stretching it.
                Image(
                    painter = painterResource(id = R.drawable.iconcontentinformation),
                    contentDescription = stringResource(R.string.iconcontentinformation),
                    modifier = Modifier
                        .padding(1.dp)
                        .wrapContentSize()
                        .align(Alignment.Top),
                    contentScale = ContentScale.None,
                )
                // The content text is used only when it is both non-null and non-empty. A null
                // aemState, a null message or an empty message all fall back to the bundled string
                // resource.
                Text(
                    text = aemState?.infoMessage?.takeIf { it.isNotEmpty() }
                        ?: stringResource(2131886291),
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically),
                    color = aiGrey49,
                    style = AITypography.current.bodySmall.copy(
                        fontFamily = FontFamily(Font(2131296263)),
                        letterSpacing = 0.05.sp,
                    ),
                )
            }
        }

        VerticalSpacer(16.dp)

        // Heading row: the title takes the leftover width through weight(1f), so the outlined
        // badge after it keeps its natural width at the end of the row.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131886221),
                modifier = Modifier.weight(1f),
                color = aiBaseBlack,
                textAlign = TextAlign.Start,
                style = AITypography.current.subTitleLN
            )
            HorizontalSpacer(24.dp)
            // The badge is a plain Text with a green outline and background, so it has no click
            // handling.
            Text(
                text = stringResource(2131887031),
                modifier = Modifier
                    .border(1.dp, aiGreenG300, RoundedCornerShape(4.dp))
                    .background(aiGreenG50, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = aiDarkBlack,
                style = AITypography.current.subTitleSN.copy(lineHeight = 15.sp),
            )
        }

        VerticalSpacer(16.dp)

        // Baggage image with the height labels overlaid on the right
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The fixed aspect ratios tie the picture's height to the available width, so the
            // drawing scales with the screen rather than with the image file's pixel size.
            Column(
                modifier = Modifier.aspectRatio(1.7777778f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The picture depends only on the tab index: 0 shows one drawable, and every other
                // value, check-in included, shows the second.
                Image(
                    painter = if (pageIndex == 0) {
                        painterResource(2131231600)
                    } else {
                        painterResource(2131231622)
                    },
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(1.173913f),
                    contentScale = ContentScale.FillHeight,
                )
            }
            // The height overlay is cabin only, matching the width and length labels below,
            // because only cabin data feeds these labels.
            if (pageIndex == 0) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The two spacers split the free width 0.8 to 0.2 around the label column. For
                    // example, a 300dp row with a 40dp column leaves 260dp, giving 208dp before
                    // the column and 52dp after it, so the label sits near the right edge of the
                    // picture.
                    Spacer(Modifier.weight(0.8f))
                    Column(
                        modifier = Modifier.wrapContentWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The upper and lower arrow images surround the height chip and scale to
                        // fill height, so the marker stretches to whatever height the row is
                        // given.
                        Image(
                            painter = painterResource(2131231918),
                            contentDescription = "Top Dimens",
                            modifier = Modifier.fillMaxHeight(),
                            contentScale = ContentScale.FillHeight,
                        )
                        VerticalSpacer(4.dp)
                        // Each step is null-safe: a missing cabin block, dimension or height skips
                        // the Text entirely, so no empty white chip appears. This also happens if
                        // formatDimension yields null.
                        cabinData?.dimension?.height
                            ?.let { formatDimension(it, state.selectedUnit, context) }
                            ?.let { height ->
                                Text(
                                    text = height,
                                    modifier = Modifier
                                        .background(aiWhite, RoundedCornerShape(8.dp))
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = aiDark,
                                    style = AITypography.current.bodyXSmall,
                                )
                            }
                        VerticalSpacer(4.dp)
                        Image(
                            painter = painterResource(2131231599),
                            contentDescription = "Bottom Dimens",
                            modifier = Modifier.fillMaxHeight(),
                            contentScale = ContentScale.FillHeight,
                        )
                    }
                    Spacer(Modifier.weight(0.2f))
                }
            }
            VerticalSpacer(8.dp)
        }

        // Width and length labels, cabin baggage only
        if (pageIndex == 0) {
            // Width and length chips sit side by side under the picture, each under a short 25dp
            // grey rule centred over its text.
            VerticalSpacer(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(25.dp)
                            .align(Alignment.CenterHorizontally),
                        thickness = 1.dp,
                        color = aiGreyG20,
                    )
                    // The same null chain as the height: the chip is drawn only when the cabin
                    // width exists and formats to a value.
                    cabinData?.dimension?.width
                        ?.let { formatDimension(it, state.selectedUnit, context) }
                        ?.let { width ->
                            Text(
                                text = width,
                                modifier = Modifier
                                    .background(aiWhite, RoundedCornerShape(8.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = aiDark,
                                style = AITypography.current.bodyXSmall,
                            )
                        }
                }
                HorizontalSpacer(8.dp)
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(25.dp)
                            .align(Alignment.CenterHorizontally),
                        thickness = 1.dp,
                        color = aiGreyG20,
                    )
                    // The length chip follows the same rule as width. With both missing, the row
                    // still shows the two rules with nothing under them.
                    cabinData?.dimension?.length
                        ?.let { formatDimension(it, state.selectedUnit, context) }
                        ?.let { length ->
                            Text(
                                text = length,
                                modifier = Modifier
                                    .background(aiWhite, RoundedCornerShape(8.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = aiDark,
                                style = AITypography.current.bodyXSmall,
                            )
                        }
                }
            }
        }

        VerticalSpacer(24.dp)
        HorizontalDivider(thickness = 1.dp, color = aiG100)

        // Total row: the label takes the remaining width and the formatted total sits at the end.
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131886524),
                modifier = Modifier.weight(1f),
                color = aiTextBody,
                textAlign = TextAlign.Start,
                style = AITypography.current.bodySmall.copy(
                    fontFamily = FontFamily(Font(2131296263)),
                    letterSpacing = 0.05.sp,
                ),
            )
            HorizontalSpacer(2.dp)
            // The tab index picks the source: 0 reads the cabin total and any other value reads
            // the check-in total of the same bound. Each total is formatted in the selected unit
            // and lowercased with Locale.ROOT, so the case change does not depend on the device
            // language. A missing total becomes "", which is still passed into the format string
            // below.
            val totalDimension = if (pageIndex == 0) {
                cabinData?.dimensionTotal
                    ?.let { formatDimension(it, state.selectedUnit, context) }
                    ?.lowercase(Locale.ROOT) ?: ""
            } else {
                state.boundData.getOrNull(tripIndex)?.checkInBaggageData?.dimensionTotal
                    ?.let { formatDimension(it, state.selectedUnit, context) }
                    ?.lowercase(Locale.ROOT) ?: ""
            }
            // The two-argument stringResource inserts totalDimension into the resource's format
            // placeholder. An empty total leaves only the template's own text.
            Text(
                text = stringResource(2131888458, totalDimension),
                color = aiTextHeadingDark,
                textAlign = TextAlign.End,
                style = AITypography.current.subTitleSN,
            )
        }
        VerticalSpacer(16.dp)
    }
}

/**
 * Bottom sheet for one policy block from the content: an upper-cased title with a close button,
 * the description, a fixed prompt, and a tappable row with the link title that calls onAccept. A
 * null multifield renders empty strings rather than failing. The close button and the sheet's own
 * dismiss request both call onDismiss. The caller's modifier is applied to both the header row and
 * the content column.
 */
@Composable
fun MobilePolicySheet(
    modifier: Modifier,
    onDismiss: () -> Unit = {},
    multifield: MobileObreLiaAcceptanceMultifield?,
    onAccept: () -> Unit,
) {
    BottomSheet(
        header = {
            Row(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Locale.ROOT keeps the upper-casing the same on every device language.
                Text(
                    text = multifield?.mobileTitle?.uppercase(Locale.ROOT) ?: "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = AITypography.current.subTitleM,
                )
                // The weighted spacer pushes the close button to the far end of the header,
                // whatever the title's length.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        },
        content = {
            Column(
                modifier = modifier
                    .background(aiWhite, RectangleShape)
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = multifield?.mobileDescription ?: "",
                        color = aiTextBodyLight,
                        style = AITypography.current.bodyMedium,
                    )
                    VerticalSpacer(10.dp)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(aiGreyG50, RoundedCornerShape(8.dp))
                            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Text(
                            text = stringResource(2131887406),
                            modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
                            color = aiTextBodyLight,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.bodyMedium,
                        )
                        // clickable comes before padding, so the padded area around the title and
                        // arrow also responds to taps. The row only reports onAccept and opens
                        // nothing by itself.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAccept() }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = multifield?.mobileUrlButtonTitle ?: "",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f),
                                color = aiGrayG900,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.bodySmallBold,
                            )
                            Icon(
                                painter = painterResource(2131231630),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.CenterVertically),
                                tint = aiSelected,
                            )
                        }
                    }
                }
            }
        },
        onDismissRequest = { onDismiss() },
    )
}


/**
 * Top-level screen composable. It decides between loading, error and content from
 * obreLiaDataState, and builds the bound pager and its shared tab pager state. It also hosts the
 * unit selection sheet, because that sheet's visibility lives in the detail state rather than in
 * any bound page. Every user action goes out through the update callbacks passed in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ObreLiaScaffold(
    onBackClick: () -> Unit,
    navController: NavController,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    showSheet: Boolean,
    obreLiaAemDataState: ObreLiaAemDataState,
    obreLiaDataState: ObreLiaDetailState,
    navigateToWebView: (String, String) -> Unit,
    signInNavigation: () -> Unit,
    updateAllowedItemBottomSheetState: (String) -> Unit,
    updateSpecialAllowanceBottomSheetState: (Boolean) -> Unit,
    updateAcceptedPolicyBottomSheetState: (Boolean) -> Unit,
    updateRestrictedItemsBottomSheetState: (Boolean) -> Unit,
    updateMetricsBottomSheetState: (String) -> Unit,
    updateShowMetricsBottomSheet: (Boolean) -> Unit,
) {
    OnPageLoadEvent("Baggage Allowance - Details")
    val context = LocalContext.current
    // The scope is tied to this composition. It runs the animated scrolls of the route selector
    // and is handed to BoundContent for the tab row taps.
    val coroutineScope = rememberCoroutineScope()

    // On every resume, if the bottom navigation is visible, it is hidden and the status bar is
    // made transparent in a single state update. When the navigation is already hidden, no update
    // is sent, even if the status bar colour differs.
    AIUtils.GetComposableLifeCycleEvents { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = false,
                        statusBarColor = aiTransparent
                    )
                )
            }
        }
    }

    // systemBarsPadding keeps the header and pages clear of the system bars, which matters because
    // the status bar colour is set to transparent above.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {

        // Header Section
        ScreenHeader(
            icon = 2131231728,
            iconContentDescription = stringResource(2131886273),
            onIconClick = { onBackClick() },
            title = stringResource(2131886290).uppercase(Locale.ROOT),
            trailingIcon = if (obreLiaDataState.obreLiaDataErrorType != null &&
                !obreLiaDataState.obreLiaDataIsLoading
            ) null else 2131231822,
            trailingIconTint = aiRedR500,
            onTrailingIconClick = { updateShowMetricsBottomSheet(true) },
        )

        // Loading is checked before the error type, so a stale error is not shown while data
        // loads. Back from the loading card pops the navigation stack directly instead of calling
        // onBackClick.
        if (obreLiaDataState.obreLiaDataIsLoading) {
            CommonLoadingCard(false, onBackPressed = { navController.popBackStack() })
        } else {
            // A null error type shows the content. Each listed error type maps to a title,
            // description and image. PNR_PARTIALLY_FLOWN reuses the texts of
            // INVALID_PNR_AND_LAST_NAME, and the else branch repeats
            // PNR_OR_LAST_NAME_NUll_OR_EMPTY.
            when (obreLiaDataState.obreLiaDataErrorType) {
                null -> {
                    // A selectedTripPage of -1 starts on the first page, and any other value is
                    // used as is. pageCount is a lambda, so it follows the current size of
                    // boundData, null entries included.
                    val tripPagerState = rememberPagerState(
                        initialPage = if (obreLiaDataState.selectedTripPage == -1) 0
                        else obreLiaDataState.selectedTripPage,
                        pageCount = { obreLiaDataState.boundData.size }
                    )
                    // Tab order sets the tab index used everywhere else: 0 is cabin and 1 is
                    // check-in. Each bound page gets its own tabs, which show that page's bound.
                    val cabinTitle = stringResource(2131886407)
                    val checkInTitle = stringResource(2131886464)
                    // tabsOf builds a fresh two-tab list on each call. Each content lambda
                    // captures boundIndex, so the cabin and check-in tabs of a page always show
                    // that page's bound rather than the pager's current one.
                    val tabsOf = { boundIndex: Int ->
                        listOf(
                            TabItem(cabinTitle, false) {
                                CabinBaggageTab(obreLiaDataState, boundIndex)
                            },
                            TabItem(checkInTitle, false) {
                                CheckInBaggageTab(
                                    obreLiaAemDataState.membershipCardItems,
                                    obreLiaDataState,
                                    boundIndex
                                )
                            },
                        )
                    }
                    // Only the size of this list is used here, for the tab pager's page count.
                    // That count is always two because tabsOf returns two tabs.
                    val tabs = tabsOf(tripPagerState.currentPage)
                    // A single tab pager state is shared by every bound page, so swiping to
                    // another route keeps the cabin or check-in tab that was selected. It starts
                    // on cabin, index 0.
                    val tabPagerState = rememberPagerState(initialPage = 0, pageCount = { tabs.size })
                    // One page per bound, titled with its route
                    val boundTabs = obreLiaDataState.boundData.mapIndexedNotNull { boundIndex, data ->
                        data?.let {
                            // The title is the route, e.g. "ABC-XYZ". A missing code leaves that
                            // side empty, e.g. "-XYZ". Null bounds are dropped by mapIndexedNotNull
                            // and get no page content.
                            TabItem("${data.departureCode ?: ""}-${data.arrivalCode ?: ""}", false) {
                                // Each bound page has its own scroll state, created inside the
                                // page content, so the long page scrolls vertically inside the
                                // horizontal pager.
                                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                    // showSheet is passed on as isInternational, and
                                    // signInNavigation becomes onBackClick, which the sign-in card
                                    // calls. The state callbacks are passed through unchanged, so
                                    // the sheets opened from any page are driven by the same
                                    // caller state.
                                    BoundContent(
                                        data = data,
                                        scope = coroutineScope,
                                        isInternational = showSheet,
                                        aemState = obreLiaAemDataState,
                                        state = obreLiaDataState,
                                        onBackClick = signInNavigation,
                                        onOpenLink = navigateToWebView,
                                        onInfo = updateAllowedItemBottomSheetState,
                                        onSpecial = updateSpecialAllowanceBottomSheetState,
                                        onAccept = updateAcceptedPolicyBottomSheetState,
                                        onRestricted = updateRestrictedItemsBottomSheetState,
                                        pageIndex = boundIndex,
                                        pagerState = tabPagerState,
                                        items = tabsOf(boundIndex),
                                    )
                                }
                            }
                        }
                    }
                    // spacedBy(16.dp) adds the gap between the route selector and the pager only
                    // when the selector is present.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The route selector appears only when more than one bound survives the
                        // null filter. With a single bound, only the pager is shown and swiping
                        // has nowhere to go.
                        if (boundTabs.size > 1) {
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                contentPadding = PaddingValues(horizontal = 24.dp),
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                // Tapping a route title animates the pager to that index. The
                                // highlight follows the pager's currentPage, so it also moves when
                                // the user swipes.
                                itemsIndexed(boundTabs) { index, tab ->
                                    Text(
                                        text = tab.title,
                                        modifier = Modifier.clickable {
                                            coroutineScope.launch {
                                                tripPagerState.animateScrollToPage(index)
                                            }
                                        },
                                        color = if (tripPagerState.currentPage == index) aiButtonPrimaryBackground
                                        else aiTextBody,
                                    )
                                }
                            }
                        }
                        // Pages are looked up by index in boundTabs. A page index with no entry
                        // there draws nothing instead of throwing.
                        HorizontalPager(state = tripPagerState) { page ->
                            boundTabs.getOrNull(page)?.content()
                        }
                    }
                }

                // An invalid booking reference or surname shows the general error texts with the
                // first image.
                ObreLiaErrorTypes.INVALID_PNR_AND_LAST_NAME -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131887167),
                        description = stringResource(2131887168),
                        image = 2131232115,
                    )
                }

                // A fully flown booking has its own texts and a different image from the other
                // error states.
                ObreLiaErrorTypes.BOUND_FULLY_FLOWN -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131887776),
                        description = stringResource(2131887777),
                        image = 2131232116,
                    )
                }

                // A bound not run by the airline shows a help button. The button and the url
                // parameter both carry the same contact page address, and navigateToWebView gets
                // that address with the "Help and feedback" title.
                ObreLiaErrorTypes.BOUND_NOT_AI -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131887549),
                        description = stringResource(2131887550),
                        image = 2131232115,
                        buttonText = stringResource(2131886602),
                        onButtonClick = {
                            navigateToWebView(
                                "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                                "Help and feedback"
                            )
                        },
                        url = "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                    )
                }

                ObreLiaErrorTypes.PNR_PARTIALLY_FLOWN -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131887167),
                        description = stringResource(2131887168),
                        image = 2131232115,
                    )
                }

                // A cancelled trip has its own title and description but shares the general error
                // image.
                ObreLiaErrorTypes.CANCELLED_TRIP -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131888156),
                        description = stringResource(2131886292),
                        image = 2131232115,
                    )
                }

                ObreLiaErrorTypes.PNR_OR_LAST_NAME_NUll_OR_EMPTY -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131887549),
                        description = stringResource(2131886653),
                        image = 2131232115,
                    )
                }

                else -> {
                    BaggageEmptyStateHandler(
                        title = stringResource(2131887549),
                        description = stringResource(2131886653),
                        image = 2131232115,
                    )
                }
            }
        }
    }

    // The unit sheet opens when the detail state asks for it. Choosing a unit first closes the
    // sheet, then reports the chosen type, and returns whether it is exactly "Metric". Dismissing
    // only closes the sheet.
    if (obreLiaDataState.showMetricsBottomSheet) {
        UnitSheet(
            obreLiaDataState.selectedUnit,
            { metricsType ->
                updateShowMetricsBottomSheet(false)
                // The chosen type string is passed on unchanged; the caller stores it as the new
                // unit.
                updateMetricsBottomSheetState(metricsType)
                metricsType == "Metric"
            },
            {
                updateShowMetricsBottomSheet(false)
            },
        )
    }
}

/**
 * Pill-style tab row with its pager underneath. Selection follows pagerState.currentPage, and a
 * tap animates the pager to that tab through the given scope. indicator and divider are empty
 * lambdas, so only the pill backgrounds show which tab is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TripPagerRow(
    pagerState: PagerState,
    items: List<TabItem>,
    scope: CoroutineScope
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.padding(horizontal = 24.dp),
        indicator = {},
        divider = {},
    ) {
        items.forEachIndexed { index, item ->
            val isSelected = pagerState.currentPage == index
            Box(
                modifier = with(ExtensionFunctions) {
                    // The end padding comes before the background, so the 8dp gap between pills
                    // stays outside the coloured shape, and the last pill gets none. The 900dp
                    // corner radius is far larger than the pill's height, so the ends are fully
                    // rounded. The inner padding comes after noRippleClickable, so it is part of
                    // the tap area.
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(end = if (index < items.size - 1) 8.dp else 0.dp)
                        .background(
                            if (isSelected) aiButtonPrimaryBackground else aiG100,
                            RoundedCornerShape(900.dp)
                        )
                        .noRippleClickable {
                            // The tap only scrolls the pager. The highlight and text style change
                            // when currentPage changes, so an interrupted scroll leaves them on
                            // the page actually reached.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                }.padding(horizontal = 8.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = item.title,
                    color = if (isSelected) aiWhite else aiTextBody,
                    textAlign = TextAlign.Center,
                    style = if (isSelected) {
                        // The selected pill uses the heavier style with a fixed 17.5sp line
                        // height, and unselected pills use bodyMedium. Text can therefore shift
                        // slightly when the selection changes.
                        AITypography.current.subTitleMN.copy(lineHeight = 17.5.sp)
                    } else {
                        AITypography.current.bodyMedium
                    },
                )
            }
        }
    }
    // items is indexed directly, so the pager state's page count must not exceed items.size.
    // BoundContent passes a two-tab list against a two-page state.
    HorizontalPager(state = pagerState) { page ->
        items[page].content()
    }
}

/**
 * Draws the same sheet layout as MobilePolicySheet. BoundContent uses this one for the special
 * baggage policy and MobilePolicySheet for the acceptance policy. The same null handling applies:
 * a missing multifield renders empty texts.
 */
@Composable
fun MobilePolicyBottomSheet(
    modifier: Modifier,
    onDismiss: () -> Unit = {},
    multifield: MobileObreLiaAcceptanceMultifield?,
    onAccept: () -> Unit,
) {
    BottomSheet(
        header = {
            Row(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = multifield?.mobileTitle?.uppercase(Locale.ROOT) ?: "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = AITypography.current.subTitleM,
                )
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        },
        content = {
            Column(
                modifier = modifier
                    .background(aiWhite, RectangleShape)
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = multifield?.mobileDescription ?: "",
                        color = aiTextBodyLight,
                        style = AITypography.current.bodyMedium,
                    )
                    VerticalSpacer(10.dp)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(aiGreyG50, RoundedCornerShape(8.dp))
                            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Text(
                            text = stringResource(2131887406),
                            modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
                            color = aiTextBodyLight,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.bodyMedium,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAccept() }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = multifield?.mobileUrlButtonTitle ?: "",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f),
                                color = aiGrayG900,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.bodySmallBold,
                            )
                            Icon(
                                painter = painterResource(2131231630),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.CenterVertically),
                                tint = aiSelected,
                            )
                        }
                    }
                }
            }
        },
        onDismissRequest = { onDismiss() },
    )
}

/**
 * Content of one bound page. pageIndex is the bound's index into state.boundData, and the shared
 * pagerState's current page is the cabin or check-in tab. The page first checks the bound for an
 * empty state, then draws the header, tabs, details, item lists, the optional membership area, the
 * info rows and any sheet whose visibility flag is set in aemState. Sheet flags are only reported
 * through the callbacks; the caller must supply new aemState for a sheet to open or close.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoundContent(
    data: BoundData,
    scope: CoroutineScope,
    isInternational: Boolean,
    aemState: ObreLiaAemDataState?,
    state: ObreLiaDetailState,
    onBackClick: () -> Unit,
    onOpenLink: (String, String) -> Unit,
    onInfo: (String) -> Unit,
    onSpecial: (Boolean) -> Unit,
    onAccept: (Boolean) -> Unit,
    onRestricted: (Boolean) -> Unit,
    pageIndex: Int,
    pagerState: PagerState,
    items: List<TabItem>,
) {
    // The context is passed into BaggageTypeContent for each membership card.
    val context = LocalContext.current
    // The tab index is 0 for cabin and 1 for check-in, following the order of the tabs list built
    // in ObreLiaScaffold.
    val tabIndex = pagerState.currentPage
    // The carousel writes its scrolling flag here. The flag is remembered per bound page, so each
    // page's carousel tracks its own scrolling.
    val isCarouselScrolling = remember { mutableStateOf(false) }
    // The membership pager's page count follows the card list and is 0 when aemState or the list
    // is null. The carousel is only drawn when the list exists.
    val membershipPagerState = rememberPagerState(
        pageCount = { aemState?.membershipCardItems?.size ?: 0 }
    )
    when {
        // This is decided by the bound at pageIndex, the index of this page's bound. A
        // missing bound or a null airlineType also counts as not "AI" and lands here. The airline
        // check runs before the flown check, so a flown bound that is not "AI" shows this state.
        state.boundData.getOrNull(pageIndex)?.airlineType != "AI" -> {
            BaggageEmptyStateHandler(
                title = stringResource(2131887549),
                description = stringResource(2131887550),
                image = 2131232115,
                buttonText = stringResource(2131886602),
                onButtonClick = {
                    onOpenLink(
                        "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                        "Help and feedback"
                    )
                },
                url = "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
            )
        }

        // This branch is reached only for "AI" bounds. A null isFlown counts as not flown and
        // falls through to the content.
        state.boundData.getOrNull(pageIndex)?.isFlown == true -> {
            BaggageEmptyStateHandler(
                title = stringResource(2131887780),
                description = stringResource(2131887778),
                image = 2131232116,
            )
        }

        else -> {
            // The bottom padding leaves room under the last row or link inside the scrolling page.
            Column(modifier = Modifier.fillMaxSize().padding(bottom = 20.dp)) {
                // The extra space depends on boundData having exactly one entry. In that case at
                // most one route tab exists, so the route selector above is not drawn and provides
                // no gap.
                if (state.boundData.size == 1) {
                    VerticalSpacer(16.dp)
                }
                // The header takes this bound and the booking reference from state.
                BoundHeader(data, state.pnr)

                // The tab row uses the shared pager state and this bound's own tab list, so
                // tapping a tab here also changes the selected tab on every other bound page.
                TripPagerRow(
                    pagerState = pagerState,
                    items = items,
                    scope = scope,
                )

                // Bound Details Section
                BoundDetailsSection(
                    tripIndex = pageIndex,
                    pageIndex = tabIndex,
                    state = state,
                    aemState = aemState
                )

                // The arguments are positional: the sheet-type callback, the infant flag, the
                // cabin and checked baggage link openers built from onOpenLink, this bound's
                // unitType, the content state and the current tab index. Whatever type string
                // ObreLiaItems reports through onInfo selects the allowed-items sheet further
                // down.
                ObreLiaItems(
                    { onInfo(it) },
                    state.hasInfant,
                    OpenCabinBaggageLink(onOpenLink),
                    OpenCheckedBaggageLink(onOpenLink),
                    state.boundData.getOrNull(pageIndex)?.unitType,
                    aemState,
                    tabIndex,
                )

                // Membership cards and sign-in prompt
                if (!isInternational && !state.isLoyaltyPassengerIncluded) {
                    // The membership area appears only when isInternational is false and no
                    // loyalty passenger is on the booking. The carousel loops without auto-scroll
                    // or indicator, with 7% of the neighbouring cards peeking. The sign-in card
                    // below appears under the same condition even when the card list is null.
                    aemState?.membershipCardItems?.let { membershipCardItems ->
                        Carousel(
                            modifier = Modifier.padding(vertical = 16.dp),
                            pagerState = membershipPagerState,
                            items = membershipCardItems,
                            isScrolling = isCarouselScrolling,
                            onItemClick = {},
                            autoScroll = false,
                            showIndicator = false,
                            peekFraction = 0.07f,
                            aspectRatio = 1.6198704f,
                            placeholderImage = 2131232117,
                            isLooping = true,
                            itemSpacing = 16.dp,
                        ) { card ->
                            BaggageTypeContent(Modifier, card, state, pageIndex, context)
                        }
                    }
                    // The sign-in card's button calls onBackClick, which the scaffold wires to
                    // signInNavigation.
                    ObreLiaCard(onBackClick = { onBackClick() })
                }

                // The restricted items row appears only when the content has a restricted items
                // block. Tapping it reports true, and the sheet itself is drawn further down once
                // showRestrictedItemBottomSheet comes back set.
                if (aemState?.restrictedItems != null) {
                    VerticalSpacer(16.dp)
                    BaggageInfoRow(
                        icon = 2131231630,
                        title = stringResource(2131887905),
                        onClick = { onRestricted(true) },
                    )
                }
                // The special baggage row depends only on the policy having a mobile title, so it
                // is shown on every bound page and both tabs.
                aemState?.mobileSpecialBaggagePolicy?.mobileTitle?.let { mobileTitle ->
                    BaggageInfoRow(
                        icon = 2131231630,
                        title = mobileTitle,
                        onClick = { onSpecial(true) },
                    )
                }
                // The acceptance row needs both a bound that requires the policy and a policy
                // title. A missing bound or a null requirement flag hides it.
                if (state.boundData.getOrNull(pageIndex)?.isInternationalAcceptancePolicyRequired == true) {
                    aemState?.mobileBaggageAcceptancePolicy?.mobileTitle?.let { mobileTitle ->
                        BaggageInfoRow(
                            icon = 2131231630,
                            title = mobileTitle,
                            onClick = { onAccept(true) },
                        )
                    }
                }

                // The restricted sheet needs both the items block and the visibility flag. Its
                // header reuses the row's title upper-cased with Locale.ROOT, and dismissing
                // reports false.
                aemState?.restrictedItems?.let { restrictedItems ->
                    if (aemState.showRestrictedItemBottomSheet) {
                        RestrictedItemsSheet(
                            items = restrictedItems.items,
                            onDismiss = { onRestricted(false) },
                            bottomSheetHeader = stringResource(2131887905).uppercase(Locale.ROOT),
                        )
                    }
                }

                // The flag holds the requested sheet type, and null means no sheet. "infants" and
                // "assistance" pick the cabin list on tab 0 and the check-in list on any other
                // tab. "personalitems" has a cabin list only, and any other value, including "",
                // maps to null.
                aemState?.showAllowedItemTypeBottomSheet?.let { sheetType ->
                    val allowedItems = when (sheetType) {
                        "infants" -> if (tabIndex == 0) aemState.allowedInfantCabinItems
                        else aemState.allowedInfantCheckInItems

                        "assistance" -> if (tabIndex == 0) aemState.allowedAssistanceCabinItems
                        else aemState.allowedAssistanceCheckInItems

                        "personalitems" -> if (tabIndex == 0) aemState.allowedPersonalCabinItems else null
                        else -> null
                    }
                    // A null list comes from an unknown type, from "personalitems" on the check-in
                    // tab, or from a missing list. In that case the flag is reset by reporting ""
                    // during composition instead of showing an empty sheet.
                    if (allowedItems != null) {
                        if (aemState.showAllowedItemTypeBottomSheet != "") {
                            // Extra check-in note for infants and assistance items
                            val info = when {
                                // The footer note is check-in only. On tab 1, "infants" gets
                                // checkInInfantInfo and "assistance" gets checkInAssistanceInfo,
                                // and every other case gets no footer.
                                sheetType == "infants" -> if (tabIndex == 1) aemState.checkInInfantInfo else null
                                sheetType == "assistance" && tabIndex == 1 -> aemState.checkInAssistanceInfo
                                else -> null
                            }
                            // The sheet shows the chosen block's own title and items, and
                            // dismissing reports "", which closes it through the caller.
                            AllowedItemsSheet(
                                items = allowedItems.items,
                                onDismiss = { onInfo("") },
                                bottomSheetHeader = allowedItems.title,
                                footerText = info,
                            )
                        }
                    } else {
                        onInfo("")
                    }
                }

                // Tapping the link closes the sheet before opening the policy's page, whose path
                // the content gives under the site's address; without a URL nothing happens.
                aemState?.mobileSpecialBaggagePolicy?.let { policy ->
                    if (aemState.showSpecialAllowanceBottomSheet) {
                        // Dismissing reports false, so the caller can clear
                        // showSpecialAllowanceBottomSheet. The accept action gets the same policy
                        // object that guards this block.
                        MobilePolicyBottomSheet(
                            modifier = Modifier.fillMaxWidth(),
                            onDismiss = { onSpecial(false) },
                            multifield = aemState.mobileSpecialBaggagePolicy,
                            onAccept = OpenMobilePolicyAction(policy, onSpecial, onOpenLink, aemState)
                        )
                    }
                }

                // The acceptance sheet is shown whenever its flag is set and the policy exists.
                // Unlike its row, it does not check whether the bound requires the policy.
                // Dismissing reports false through onAccept.
                aemState?.mobileBaggageAcceptancePolicy?.let { policy ->
                    if (aemState.showAcceptancePolicyBottomSheet) {
                        MobilePolicySheet(
                            modifier = Modifier.fillMaxWidth(),
                            onDismiss = { onAccept(false) },
                            multifield = aemState.mobileBaggageAcceptancePolicy,
                            onAccept = OpenBaggageAcceptanceAction(policy, onAccept, onOpenLink, aemState)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sign-in prompt below the membership cards: two centred lines of text and an outlined text
 * button. The default onBackClick does nothing, so callers must pass an action for the button to
 * work.
 */
@Composable
fun ObreLiaCard(
    onBackClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131887016),
            color = aiTextBodyLight,
            textAlign = TextAlign.Center,
            style = AITypography.current.bodyMedium,
        )
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(2131887574),
            color = aiTextHeadingDark,
            textAlign = TextAlign.Center,
            style = AITypography.current.subtitle_s,
        )
        VerticalSpacer(8.dp)
        // clickable is applied before the border and padding, so the whole outlined area, padding
        // included, responds to a tap and calls onBackClick.
        Text(
            text = stringResource(2131887183),
            modifier = Modifier
                .clickable { onBackClick() }
                .border(1.dp, aiButtonPrimaryBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = aiButtonPrimaryBackground,
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonSmall,
        )
    }
}
