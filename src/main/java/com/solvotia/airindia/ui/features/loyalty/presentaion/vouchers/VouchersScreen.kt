/*
 * Renders the loyalty vouchers page: a three-tab row for active, used and expired vouchers over a
 * paged list, with a tappable footer link. The caller supplies the vouchers as LazyPagingItems,
 * and the screen asks for new data only through fetchVoucherList, passing the upper-cased tab
 * title and a sort key on first entry, on tab clicks and on retry. selectedTabIndex is the one
 * record of the chosen tab, and a PagerState with one page per tab is kept in step with it. The
 * connectivity flag in baseUIState picks between the list and a no-network view. Per-tab flags
 * written into uiState decide whether an empty tab shows its no-data message.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.components.AITopAppBar
import com.solvotia.airindia.ui.features.home.presentation.components.NoNetworkView
import com.solvotia.airindia.ui.features.loyalty.core.models.TabItem
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse.ResponsePayload.VouchersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Tab titles in display order, with index 0 as the default tab. Their upper-cased forms ("ACTIVE",
 * "USED", "EXPIRED") are the filter sent to fetchVoucherList and the values compared with
 * voucherSelectedTab and voucher status below, so renaming a title changes both the query and the
 * matching. A null title would send an empty filter.
 */
val tabItems =
    listOf(
        TabItem("ACTIVE"),
        TabItem("Used"),
        TabItem("Expired"),
    )

/**
 * Besides the remembered tab index and pager state, the screen holds no state of its own; loading,
 * saving the chosen voucher and navigation all go through the callbacks. The opt-in covers
 * rememberPagerState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VouchersScreen(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit,
    vouchersList: LazyPagingItems<VouchersData>?,
    baseUIState: BaseUIState,
    fetchVoucherList: (String, String) -> Unit,
    saveSelectedVoucher: (VouchersData?) -> Unit,
    checkAndUpdateNetworkStatus: () -> Unit,
    onVoucherClicked: (LoyaltyRoute) -> Unit,
    externalWebView: (LoyaltyRoute, String) -> Unit,
) {
    OnPageLoadEvent("Loyalty vouchers")
    // Keyed on Unit, so it runs once each time the screen enters composition: it refreshes the
    // connectivity status first, then requests the ACTIVE tab with sort key "-issueDate".
    LaunchedEffect(Unit) {
        checkAndUpdateNetworkStatus()
        fetchVoucherList(tabItems[0].title?.uppercase() ?: "", "-issueDate")
    }
    // Index into tabItems, 0 to 2. It drives the highlighted tab, the indicator, the pager target,
    // the title given to NoDataItem and the retry query. It is only remembered, so it starts again
    // at 0 on a fresh composition.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // The page count comes from tabItems.size, which gives 3. No pager is drawn here, so this
    // state only serves to keep selectedTabIndex in step.
    val pagerState = rememberPagerState { tabItems.size }
    // Runs at start and again on every change of index. When uiState has no selected tab yet, it
    // loads ACTIVE whatever index was chosen, because the per-tab fetch is done in the click
    // handler. It then animates the pager to the chosen page.
    LaunchedEffect(selectedTabIndex) {
        if (uiState.voucherSelectedTab.isEmpty()) {
            fetchVoucherList(tabItems[0].title?.uppercase() ?: "", "-issueDate")
        }
        pagerState.animateScrollToPage(selectedTabIndex)
    }
    // Copies the pager's page back into selectedTabIndex only once scrolling has stopped. For
    // example, an animation from 0 to 2 passes page 1, but only 2 is written, so the selection
    // does not flicker.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }
    // System back resets the tab to 0 and returns to loyalty home. The top-bar arrow goes to the
    // same route but leaves the index as it is.
    BackHandler {
        selectedTabIndex = 0
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }

    // A Box is used so the footer column further down can sit over the bottom edge by alignment.
    Box(modifier = Modifier.background(aiWhite).systemBarsPadding()) {
        Column(modifier = Modifier.background(aiTransparent)) {
            AITopAppBar(
                // header icon drawable
                iconResId = 2131231535,
                onBackClick = { onBackPressed(LoyaltyRoute.LOYALTY_HOME) },
                title = stringResource(2131888038),
                onRightIconClick = {},
                isRightIconVisible = false,
            )
            Column(
                modifier =
                    Modifier.background(aiBackgroundDefault)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(18.dp)
            ) {
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    indicator = { tabPositions ->
                        Box(
                            modifier =
                                with(TabRowDefaults) {
                                    // The indicator reads tabPositions at selectedTabIndex, so the
                                    // index must stay within the range of tabItems or this lookup
                                    // fails.
                                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                                }
                                    .height(3.dp)
                                    .background(aiTextPrimaryRed)
                                    .padding(bottom = 2.dp)
                        )
                    },
                ) {
                    tabItems.forEachIndexed { index, item ->
                        val isSelected = index == selectedTabIndex

                        // A click sets the index and then fetches that tab. ACTIVE and USED sort
                        // by "-issueDate" and EXPIRED by "-expiryDate"; tapping index 2, for
                        // example, calls fetchVoucherList("EXPIRED", "-expiryDate"). The retry
                        // handler repeats this mapping, so the two must change together.
                        Tab(
                            selected = isSelected,
                            onClick = {
                                selectedTabIndex = index
                                when (selectedTabIndex) {
                                    0 ->
                                        fetchVoucherList(
                                            tabItems[0].title?.uppercase() ?: "",
                                            "-issueDate"
                                        )

                                    1 ->
                                        fetchVoucherList(
                                            tabItems[1].title?.uppercase() ?: "",
                                            "-issueDate"
                                        )

                                    2 ->
                                        fetchVoucherList(
                                            tabItems[2].title?.uppercase() ?: "",
                                            "-expiryDate"
                                        )
                                }
                            },
                            modifier = Modifier.background(aiBackgroundDefault),
                            text = {
                                Text(
                                    text = item.title ?: "",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = if (selectedTabIndex == index) aiTextHeadingDark else aiTextBody,
                                    // tab label font resource
                                    fontFamily = FontFamily(Font(2131296262)),
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style =
                                        if (selectedTabIndex == index) AITypography.current.subTitleMN
                                        else AITypography.current.bodyMedium,
                                )
                            }
                        )
                    }
                }

                // The list appears only while connected. Otherwise NoNetworkView takes its place
                // and the footer is hidden as well.
                if (baseUIState.isConnected) {
                    LazyColumn(
                        modifier =
                            Modifier.fillMaxHeight()
                                .padding(top = 10.dp, bottom = 36.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // One row is made for each item counted so far, with keys and content
                        // types from paging-compose. Reading vouchers[id] returns the item, or
                        // null for a placeholder, which is skipped, and also lets paging load more
                        // near the end.
                        vouchersList?.let { vouchers ->
                            items(
                                count = vouchers.itemCount,
                                key = vouchers.itemKey(),
                                contentType = vouchers.itemContentType(),
                            ) { id ->
                                vouchers[id]?.let { data ->
                                    // Remember whether the first loaded voucher matches the selected tab
                                    when (uiState.voucherSelectedTab) {
                                        "ACTIVE".uppercase() -> {
                                            // This checks the first voucher rather than the row
                                            // being drawn. On ACTIVE, if the first voucher's
                                            // status is "ACTIVE", isActiveVoucher becomes true.
                                            // The flag is written into uiState during composition
                                            // and read by the empty-state check below.
                                            if (vouchers.itemCount > 0 &&
                                                vouchers[0]?.status == "ACTIVE".uppercase()
                                            ) {
                                                uiState.isActiveVoucher = true
                                            } else if (vouchers.itemCount == 0) {
                                                uiState.isActiveVoucher = false
                                            }
                                        }

                                        "Used".uppercase() -> {
                                            if (vouchers.itemCount > 0 &&
                                                vouchers[0]?.status == "Used".uppercase()
                                            ) {
                                                uiState.isUsedVoucher = true
                                            } else if (vouchers.itemCount == 0) {
                                                uiState.isUsedVoucher = false
                                            }
                                        }

                                        "Expired".uppercase() -> {
                                            if (vouchers.itemCount > 0 &&
                                                vouchers[0]?.status == "Expired".uppercase()
                                            ) {
                                                uiState.isExpiredVoucher = true
                                            } else if (vouchers.itemCount == 0) {
                                                uiState.isExpiredVoucher = false
                                            }
                                        }
                                    }
                                    // Drawing and clicks for each row are handled in VoucherItem,
                                    // which receives both the navigation and the save callbacks.
                                    VoucherItem(
                                        data,
                                        uiState,
                                        onVoucherClicked,
                                        saveSelectedVoucher,
                                        true
                                    )
                                }
                            }
                        }
                        // These items are added after the rows: a spinner while the refresh is
                        // loading, or else an empty-state item once paging reports its end with
                        // zero items.
                        vouchersList?.let { vouchers ->
                            if (vouchers.loadState.refresh is LoadState.Loading) {
                                item {
                                    CircularProgressIndicator()
                                }
                            } else if (vouchers.loadState.append.endOfPaginationReached &&
                                vouchers.itemCount == 0
                            ) {
                                item {
                                    val selectedTab = uiState.voucherSelectedTab
                                    // && binds tighter than ||, so this is three separate pairs of
                                    // tab and flag, and the message shows only when the flag for
                                    // the current voucherSelectedTab is false. For example, with
                                    // voucherSelectedTab "USED" and isUsedVoucher true, nothing is
                                    // shown even though no items are loaded.
                                    if (selectedTab == "ACTIVE".uppercase() && !uiState.isActiveVoucher ||
                                        uiState.voucherSelectedTab == "Used".uppercase() && !uiState.isUsedVoucher ||
                                        uiState.voucherSelectedTab == "Expired".uppercase() && !uiState.isExpiredVoucher
                                    ) {
                                        Column(modifier = Modifier.fillMaxSize()) {
                                            // The tab title here comes from the local
                                            // selectedTabIndex, not from
                                            // uiState.voucherSelectedTab, which the condition
                                            // above checks.
                                            NoDataItem(
                                                onVoucherClicked,
                                                tabItems[selectedTabIndex].title?.uppercase() ?: ""
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // This item is always present, so the LazyColumn has at least one item
                        // even when vouchersList is null.
                        item {
                            Text(text = "")
                        }
                    }
                } else {
                    // The retry uses the same mapping as a tab click: index 2 gives "-expiryDate"
                    // and the others "-issueDate".
                    NoNetworkView(
                        Modifier.size(300.dp),
                        stringResource(2131887485),
                        stringResource(2131887412),
                        stringResource(2131887413).uppercase(),
                        {
                            // Retry fetches the list for the selected tab, and then rechecks
                            // connectivity.
                            fetchVoucherList(
                                tabItems[selectedTabIndex].title?.uppercase() ?: "",
                                if (selectedTabIndex == 2) "-expiryDate" else "-issueDate"
                            )
                            checkAndUpdateNetworkStatus()
                        },
                        // no-connection animation resource
                        2131820575,
                    )
                }
            }
        }

        // The footer is aligned to the bottom of the outer Box rather than placed in the Column,
        // so it is drawn over the lower part of the list area.
        if (baseUIState.isConnected) {
            Column(
                modifier =
                    Modifier.fillMaxWidth()
                        .background(aiWhite)
                        .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The text is built as a lead string, a space and a red link. Only the link part
                // carries the "url" annotation, so a tap on the lead string finds nothing and does
                // nothing.
                val text = buildAnnotatedString {
                    withStyle(AITypography.current.bodyMedium.toSpanStyle()) {
                        append(stringResource(2131888219))
                    }
                    // appendSpace is an extension defined in ExtensionFunctions, so it needs that
                    // object in scope to be called on the builder.
                    with(ExtensionFunctions) { appendSpace() }
                    pushStringAnnotation(tag = "url", annotation = "https://www.carrier.example/")
                    withStyle(AITypography.current.bodyMedium.toSpanStyle().copy(color = aiRedR500)) {
                        append(stringResource(2131886183))
                    }
                    // pop closes the annotation opened by pushStringAnnotation. Without it, the
                    // annotation would run on to whatever is appended later.
                    pop()
                }
                ClickableText(
                    text = text,
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
                    style = TextStyle(textAlign = TextAlign.Center),
                    onClick = { offset ->
                        text.getStringAnnotations("url", offset, offset).firstOrNull()?.let {
                            // Annotations covering the tapped offset are looked up, and the first
                            // one's value is passed with the EXTERNAL_WEBVIEW route so the caller
                            // opens it.
                            externalWebView(LoyaltyRoute.EXTERNAL_WEBVIEW, it.item)
                        }
                    }
                )
            }
        }
    }
}
