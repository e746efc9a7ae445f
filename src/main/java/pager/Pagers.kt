package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.pager.PagerTitleWithContent
import app.typography.AppColors

// Tabbed pagers under the names and parameter names that callers of this package use; each one is
// the UI kit's brivenix.ui.addPagerWithTabs (tab row and pages sharing one pager state).

/**
 * The kit's tabbed pager over [pagerData] (or [pagerContent]); [clickOnTab] gets a tapped tab's
 * title, [scrollable] makes the tab row scroll and [isTransitionEnabled] lets the user swipe pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun addPagerWithTabs(
    modifier: Modifier = Modifier.fillMaxWidth(),
    pagerData: List<PagerTitleWithContent>? = null,
    pagerState: PagerState? = null,
    clickOnTab: ((String) -> Unit)? = null,
    pagerContent: List<PagerTitleWithContent>? = null,
    scrollable: Boolean = false,
    indicatorColor: Color = AppColors.tabIndicatorColor,
    isTransitionEnabled: Boolean = true,
) = brivenix.ui.addPagerWithTabs(
    modifier = modifier,
    pagerData = pagerData ?: pagerContent.orEmpty(),
    scrollableTabs = scrollable,
    pagerState = pagerState,
    indicatorColor = indicatorColor,
    userScrollEnabled = isTransitionEnabled,
    onTabSelected = clickOnTab,
)

/**
 * The kit's tabbed pager over [tabs] (or [pageData]) on [tabBackground]; the tab row shows while
 * [showTabs], the user swipes pages while [isSwipeEnabled], and [onTabTitle] gets a tapped tab's title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AIPagerWithTabs(
    modifier: Modifier = Modifier.fillMaxWidth(),
    tabs: List<PagerTitleWithContent>? = null,
    pageData: List<PagerTitleWithContent>? = null,
    pagerState: PagerState? = null,
    onTabTitle: ((String) -> Unit)? = null,
    tabBackground: Color? = null,
    showTabs: Boolean = true,
    isSwipeEnabled: Boolean = true,
) = brivenix.ui.addPagerWithTabs(
    modifier = if (tabBackground != null) modifier.background(tabBackground) else modifier,
    pagerData = tabs ?: pageData.orEmpty(),
    pagerState = pagerState,
    userScrollEnabled = isSwipeEnabled,
    showIndicators = showTabs,
    onTabSelected = onTabTitle,
)
