/*
 * Draws one Material3 tab per entry of a FilterType.List, pairing each entry's index with a page
 * of the shared PagerState. The highlight, background and text style all come from
 * pagerState.currentPage, so they follow swipes as well as clicks. A click only launches an
 * animated scroll in the supplied coroutine scope.
 */
package com.bratano.aicomponents.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratano.aicomponents.filter.models.FilterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.StyledText
import text.TextVariant
import app.typography.AppColors
import theme.Theme

class FilterTypeTabs(
    private val type: FilterType<*>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * The bare cast smart-casts type to FilterType.List for the rest of the body, so any other
     * FilterType throws ClassCastException before any tab is drawn; the tab count matches
     * PagerPageCount because both read the same list.
     */
    @Composable
    operator fun invoke() {
        // ---- Intent ----
        // Displays tabs for switching between grouped filter type sections.

        type as FilterType.List

        // ---- Behavior ----
        // Iterates over available filter types and renders a styled tab for each one with active/inactive states.
        type.list.forEachIndexed { index, filter ->
            // 1. Highlight active tab with background color
            val tabBap = if (pagerState.currentPage == index) AppColors.tabSelectedBackground else AppColors.tabUnselectedBackground

            // Example: with three entries and currentPage 1, only the second tab gets the selected
            // background and the subTitleMN style, while the others use the unselected colors and
            // bodyS. A null title is shown as empty text.
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                modifier = Modifier
                    .padding(horizontal = 1.dp, vertical = 2.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(tabBap, RectangleShape)
                    .height(35.dp),
                // 2. Tab label with conditional text style
                text = {
                    StyledText(
                        text = filter.title ?: "",
                        fontSize = 14.sp,
                        style = if (pagerState.currentPage == index) Theme.current.subTitleMN else Theme.current.bodyS,
                        variant = TextVariant.Standard
                    )
                },
                selectedContentColor = AppColors.tabSelectedContent,
                unselectedContentColor = AppColors.tabUnselectedContent
            )
        }
    }
}
