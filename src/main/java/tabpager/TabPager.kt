package tabpager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.pager.PagerTitleWithContent

/** The UI kit's tabbed pager (brivenix.ui.addPagerWithTabs); fixed tabs share the row's width, others scroll. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabPager(tabs: List<PagerTitleWithContent>, isFixedTabs: Boolean = true, pagerState: PagerState? = null, userScrollEnabled: Boolean = true) =
    brivenix.ui.addPagerWithTabs(pagerData = tabs, scrollableTabs = !isFixedTabs, pagerState = pagerState, userScrollEnabled = userScrollEnabled)
