package brivenix.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.pager.PagerTitleWithContent
import app.typography.AppColors
import kotlinx.coroutines.CoroutineScope

/** A scrollable row of [AddTabs] over [pages], following [pagerState]; a tap scrolls to its page. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun addTabRow(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    pages: List<PagerTitleWithContent>,
    selectedContentColor: Color = AppColors.tabSelectedColor,
    unselectedContentColor: Color = AppColors.tabUnselectedColor,
) {
    ScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = 0.dp) {
        AddTabs(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            contentWithTitleList = pages,
            selectedContentColor = selectedContentColor,
            unselectedContentColor = unselectedContentColor,
        )
    }
}

/** [addPagerWithTabs] over [pageData]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerWithTabs(pageData: List<PagerTitleWithContent>, pagerState: PagerState? = null) =
    addPagerWithTabs(pagerData = pageData, pagerState = pagerState)
