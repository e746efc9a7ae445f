/*
 * Renders the loyalty activity screen. It shows a header, a balance card with the first award's
 * available amount, a row of period tabs and a paged list of activities that picks a flight row or
 * a points row for each item. The caller supplies the paging items, the UI state and a fetch
 * callback. Tapping a tab scrolls the list to the top and calls the callback with the tab's month
 * count, so any reload is left to the caller. calendar folds the first award's detailed entries
 * through findNearestDate to find the entry whose expiry is closest to now, and expireDate formats
 * that entry's date for the card.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyDividerLight
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiRed600
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiWhite
import header.ScreenHeader
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

/**
 * Holds no data of its own apart from the selected tab, the list scroll state and a coroutine
 * scope. Everything shown comes from uiState and myActivities. A null myActivities leaves the list
 * empty, with no spinner and no empty-state text.
 */
@Composable
fun MyRecentActivities(
    myActivities: LazyPagingItems<ActivitiesPage>?,
    fetchMyActivities: (Int) -> Unit,
    uiState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit
) {

    // Reports the page load under a fixed screen name each time this composable runs its body
    // through this call.
    OnPageLoadEvent("Loyalty My Activities")

    // Sends the system back gesture to the same route as the header icon, so both exits behave the
    // same.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }
    // Worked out again on every recomposition, not remembered. It stays null when awardData is
    // empty or when the first award has no detailed list.
    var nearestDate: BalanceData.ResponsePayload.AwardData.Awards.Detailed? = null
    if (uiState.awardData.isNotEmpty()) {
        nearestDate = calendar(uiState.awardData.firstOrNull()?.awards?.detailed)
    }
    // Only the tab click handler uses this scope. It runs the scroll animation, which is a suspend
    // call and can't run inside a plain click lambda.
    val coroutineScope = rememberCoroutineScope()
    // Shared between the LazyColumn and the tab handler, so a tab change can move the list back to
    // its first item.
    val listState = rememberLazyListState()


    Column(
        modifier = Modifier
            .statusBarsPadding()
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenHeader(
            title = stringResource(2131887475).uppercase(),
            icon = 2131231569,
            onIconClick = { onBackPressed(LoyaltyRoute.LOYALTY_HOME) }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
        ) {
            // Takes a quarter of the height left below the header, so the tabs and list share the
            // remaining three quarters.
            Card(
                modifier = Modifier
                    .fillMaxHeight(0.25f)
                    .fillMaxWidth()
                    .noRippleClickable { }
                    .background(aiWhite)
                    .padding(8.dp),
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier) {
                        Image(
                            painter = painterResource(2131232063),
                            contentDescription = stringResource(2131887476),
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillBounds
                        )
                        // Drawn over the full-size background image because it is centred inside
                        // the same Box.
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            // Uses only the first award and the first available entry. A missing
                            // value at any step falls back to "0" before formatting. An empty
                            // awardData gives a raw "0" and skips the formatter.
                            val amount =
                                if (uiState.awardData.isNotEmpty())
                                    (uiState.awardData.firstOrNull()?.awards?.available?.firstOrNull()?.amount
                                        ?: "0").formatAmountWithCommas()
                                else "0"
                            Text(
                                text = amount,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f, fill = false)
                                    .padding(bottom = 8.dp),
                                color = aiWhite,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = AITypography.current.h5
                            )
                            Text(
                                text = stringResource(2131886271),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f, fill = false),
                                color = aiWhite,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = AITypography.current.subTitleSN
                            )
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(0.3f)
                                    .height(1.dp)
                                    .align(Alignment.CenterHorizontally),
                                thickness = 1.dp,
                                color = aiGreyDividerLight
                            )

                            // The expiry line appears only when the chosen entry has a non-empty
                            // amount other than "0". For example, an amount of "0" hides the line,
                            // and so does a null nearestDate.
                            if (
                                nearestDate?.amount?.isNotEmpty() == true &&
                                nearestDate?.amount != "0"
                            )
                                // Joins the localized amount text and the formatted expiry date
                                // with one space between them.
                                Text(
                                    text =
                                        stringResource(
                                            2131887791,
                                            (nearestDate?.amount ?: "0").formatAmountWithCommas()
                                        ) + " " +
                                                expireDate(nearestDate?.expiresAt.toString()),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f, fill = false)
                                        .padding(top = 8.dp),
                                    color = aiWhite,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = AITypography.current.overLineBrand
                                )
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            ) {
                // Remembered across recompositions and starting at index 0, the first period. The
                // tab list itself is rebuilt on each pass.
                val tabIndex = remember { mutableIntStateOf(0) }
                // The month counts passed to fetchMyActivities. Tab titles and fetch arguments
                // share these indexes, so the two lists must keep the same order.
                val monthValues = arrayListOf("3", "6", "9", "12")
                // The first three tabs get a built label such as "6 Months". The "12" entry gets a
                // string resource instead.
                val tabTitles: List<String> = monthValues.map {
                    if (it != "12") {
                        "$it Months"
                    } else {
                        stringResource(2131888492)
                    }
                }

                // The selected-tab look comes from each tab's own background colour. The indicator
                // is a bare 1dp box and the divider is empty.
                ScrollableTabRow(
                    selectedTabIndex = tabIndex.intValue,
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(Color.White)
                        .padding(3.dp)
                        .clip(RoundedCornerShape(50)),
                    containerColor = Color.White,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        Box(
                            Modifier
                                .tabIndicatorOffset(tabPositions[tabIndex.intValue])
                                .height(1.dp)
                        )
                    },
                    divider = {}
                ) {
                    // Tapping index 2 sets tabIndex to 2 and calls fetchMyActivities(9), since
                    // monthValues[2] is "9".
                    tabTitles.forEachIndexed { index, tabName ->
                        Tab(
                            selected = tabIndex.intValue == index,
                            onClick = {
                                coroutineScope.launch {
                                    // Launched without waiting, so the index update and the fetch
                                    // call below run at once while the scroll animates.
                                    listState.animateScrollToItem(0)
                                }
                                tabIndex.intValue = index
                                fetchMyActivities(monthValues[index].toInt())
                            },
                            modifier = Modifier
                                .padding(5.dp)
                                .clip(RoundedCornerShape(50))
                                .background(
                                    if (tabIndex.intValue == index) aiSelected
                                    else aiGreyG100
                                )
                                .height(35.dp),
                            text = {
                                Text(
                                    tabName,
                                    style = if (tabIndex.intValue == index) AITypography.current.subTitleMN
                                    else AITypography.current.bodyS
                                )
                            },
                            selectedContentColor = Color.White,
                            unselectedContentColor = Color.Black
                        )
                    }
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                state = listState,
                contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp)
            ) {

                // Reading activityItems[index] through LazyPagingItems lets Paging load further
                // pages as rows come into view. Keys and content types come from the paging
                // helpers, so rows keep their identity across reloads.
                myActivities?.let { activityItems ->
                    items(
                        count = activityItems.itemCount,
                        key = activityItems.itemKey(),
                        contentType = activityItems.itemContentType()
                    ) { index ->
                        val activityDetail = activityItems[index]?.includedActivityDetail
                        // The item's activityType is compared with a localized string resource. A
                        // null item or null detail fails the check and falls through to the points
                        // row.
                        if (activityDetail?.activityType == stringResource(2131886977)) {
                            // The item may still be null here, for example a placeholder, and is
                            // passed on as it is.
                            FlightsListItem(activityItems[index])
                        } else {
                            PointsListItem(activityItems[index])
                        }
                    }
                }

                myActivities?.let {
                    // Branches are checked in order, so a refresh in progress shows only the
                    // spinner even when the end of pagination is also flagged.
                    when {
                        it.loadState.refresh is LoadState.Loading -> {
                            item {
                                LoadingView(modifier = Modifier.fillMaxWidth())
                            }
                        }

                        // The empty message needs both conditions. Reaching the end with items
                        // loaded, or having zero items before the end, shows nothing extra.
                        it.loadState.append.endOfPaginationReached && it.itemCount == 0 -> {
                            item {
                                Text(
                                    text = stringResource(R.string.no_activities_found),
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // A failed refresh adds no row after the items.
                        it.loadState.refresh is LoadState.Error -> {
                        }
                    }
                }
            }
        }
    }

}
/**
 * A simple loading spinner to signify async behavior that is taking place
 */
@Composable
fun LoadingView(modifier: Modifier) {
    // The given modifier goes only to the outer Column. The spinner keeps its own fixed 48dp size.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Adds 24dp of top padding as empty space above the spinner.
        Spacer(modifier = Modifier.padding(top = 24.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = aiRed600
        )
    }
}
/**
 * Passes the raw timestamp together with the two patterns to DateUtils. A null result from that
 * helper becomes an empty string, so the card text never receives null.
 */
fun expireDate(date: String): String {
    return DateUtils.convertTimestampToString(
        date, "dd MMM yyyy",
        "yyyy-MM-dd'T'HH:mm:ss"
    ).orEmpty()
}

/**
 * Returns the detail whose expiresAt is closest to now, in either direction. A null or empty list
 * gives null. The first element is compared with itself first, so a one-item list returns that
 * item.
 */
fun calendar(calendarObjec: List<BalanceData.ResponsePayload.AwardData.Awards.Detailed>?): BalanceData.ResponsePayload.AwardData.Awards.Detailed? {

    // The fold starts from the first entry. Because findNearestDate returns its second argument on
    // a tie, the current pick is kept unless an entry is strictly closer to now. If a call returns
    // null, cal stays null for the rest of the loop because of the safe call.
    var cal = calendarObjec?.firstOrNull()
    calendarObjec?.forEach { item ->
        cal = cal?.let { findNearestDate(item, it) }

    }
    return cal
}

// Function to find the nearest date to the current date-time
fun findNearestDate(date1: BalanceData.ResponsePayload.AwardData.Awards.Detailed?, date2: BalanceData.ResponsePayload.AwardData.Awards.Detailed?): BalanceData.ResponsePayload.AwardData.Awards.Detailed? {
    // A new formatter is made on each call. The trailing 'Z' is matched as a literal character, so
    // the time is read in the device's default time zone.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    return try {
        // Each argument is parsed in its own try, so one bad date turns into null without
        // affecting the other.
        val dateObject1 = date1?.expiresAt?.let { try { dateFormat.parse(it) } catch (e: ParseException) { null } }
        val dateObject2 = date2?.expiresAt?.let { try { dateFormat.parse(it) } catch (e: ParseException) { null } }
        // A missing, null or unparseable expiresAt counts as epoch 0. That gives a very large
        // distance, so such an entry loses to any entry with a recent date.
        val diff1 = Math.abs((dateObject1?.time ?: 0) - System.currentTimeMillis())
        val diff2 = Math.abs((dateObject2?.time ?: 0) - System.currentTimeMillis())
        // Equal distances return date2. For example, with one entry expiring 10 days from now and
        // another that expired 3 days ago, diff1 is 10 days and diff2 is 3 days, so date2 is
        // returned.
        if (diff1 >= diff2)  date2 else date1
    } catch (e: ParseException) {
        e.printStackTrace()
        // Parse failures are handled per argument above, so this branch is not normally reached.
        null // Handle parsing exception
    }
}
