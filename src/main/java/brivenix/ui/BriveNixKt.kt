/*
 * Lays out a horizontal pager with an optional tab row above it, built from a list of title and
 * content entries. addPagerWithTabs picks a pager state, either the caller's or a remembered one,
 * chooses a scrollable or fixed tab row, and hands that state to AddTabs, which draws one tab per
 * entry. A tab click reports the title through the wrapped callback, then animates the shared
 * pager state to that index. Swipes change the same state, so the highlighted tab and its text
 * style follow the page however it was changed.
 */
package brivenix.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pager.PagerTitleWithContent
import app.typography.AppColors
import app.typography.LocalAICustomTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun addPagerWithTabs(
    modifier: Modifier = Modifier.fillMaxWidth(),
    pagerData: List<PagerTitleWithContent>,
    scrollableTabs: Boolean = false,
    initialPage: Int = 0,
    pagerState: PagerState? = null,
    indicatorColor: Color = AppColors.tabIndicatorColor,
    userScrollEnabled: Boolean = true,
    showIndicators: Boolean? = true,
    onTabSelected: ((String) -> Unit)? = null
) {
    val typography = LocalAICustomTypography.current
    val scope = rememberCoroutineScope()
    // A caller-supplied state wins, and then initialPage is ignored and the page count comes from
    // that state rather than from pagerData.size.
    val boundsListState = pagerState
        ?: rememberPagerState(initialPage = initialPage) { pagerData.size }
    Column(modifier = modifier.fillMaxHeight()) {
        // The parameter is nullable, and only an explicit true shows the tabs, so null hides them
        // just as false does.
        if (showIndicators == true) {
            if (scrollableTabs) {
                ScrollableTabRow(
                    selectedTabIndex = boundsListState.currentPage,
                    modifier = Modifier.fillMaxWidth(),
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        if (boundsListState.currentPage < tabPositions.size) {
                            TabRowDefaults.Indicator(
                                modifier = Modifier.tabIndicatorOffset(tabPositions[boundsListState.currentPage]),
                                color = indicatorColor
                            )
                        }
                    }
                ) {
                    AddTabs(
                        coroutineScope = scope,
                        pagerState = boundsListState,
                        contentWithTitleList = pagerData,
                        onSelect = remember(onTabSelected) { TabSelectCallback(onTabSelected) }
                    )
                }
            } else {
                TabRow(
                    selectedTabIndex = boundsListState.currentPage,
                    modifier = Modifier.fillMaxWidth(),
                    indicator = { tabPositions ->
                        if (boundsListState.currentPage < tabPositions.size) {
                            TabRowDefaults.Indicator(
                                modifier = Modifier.tabIndicatorOffset(tabPositions[boundsListState.currentPage]),
                                color = indicatorColor
                            )
                        }
                    }
                ) {
                    AddTabs(
                        coroutineScope = scope,
                        pagerState = boundsListState,
                        contentWithTitleList = pagerData,
                        onSelect = remember(onTabSelected) { TabSelectCallbackAlt(onTabSelected) }
                    )
                }
            }
        }
        // Pages are looked up by index in pagerData, so the page count of the state needs to match
        // pagerData.size.
        HorizontalPager(state = boundsListState, userScrollEnabled = userScrollEnabled) { page ->
            pagerData[page].content()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddTabs(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    contentWithTitleList: List<PagerTitleWithContent>,
    selectedContentColor: Color = AppColors.tabSelectedColor,
    unselectedContentColor: Color = AppColors.tabUnselectedColor,
    onSelect: ((String) -> Unit)? = null
) {
    // selected is taken from pagerState.currentPage rather than from local state, so both clicks
    // and swipes move the highlight.
    contentWithTitleList.forEachIndexed { index, item ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = {
                onSelect?.invoke(item.title)
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
            },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (item.isNotificationBubble) {
                        // notification bubble drawable shown before the title
                        Image(
                            painter = painterResource(2131231384),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 4.dp)
                        )
                    }
                    // The text style switches on the same currentPage test as selected, keeping
                    // the colour and typography in step.
                    val textStyle = if (pagerState.currentPage == index) {
                        LocalAICustomTypography.current.tabSelectedTextStyle
                    } else {
                        LocalAICustomTypography.current.tabUnselectedTextStyle
                    }
                    Text(text = item.title, style = textStyle)
                }
            },
            selectedContentColor = selectedContentColor,
            unselectedContentColor = unselectedContentColor
        )
    }
}
