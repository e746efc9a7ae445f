package com.solvotia.airindia.ui.features.loyalty.presentaion.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * InfinityFlyingReturnsHorizontalPager
 *
 * A composable function that creates a infinite horizontal pager with the given [itemCount]
 *
 * @param modifier the [Modifier] to be applied to the pager
 * @param itemCount the count of items to be displayed
 * @param content the content composable to be displayed at the given [Int] page index
 * @param indicator the indicator composable to be displayed at the given [Int] page index
 * @param indicatorPosition the position of the indicator composable
 * @param autoScrollTime the time in milliseconds to wait before scrolling to the next page
 * @param userScrollEnabled the flag to enable or disable user scrolling
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InfinityFlyingReturnsHorizontalPager(
    modifier: Modifier = Modifier,
    itemCount: Int,
    content: @Composable (Int) -> Unit = {},
    indicator: @Composable (Int) -> Unit = {},
    indicatorPosition: Alignment = Alignment.BottomCenter,
    autoScrollTime: Long = 3000L,
    userScrollEnabled: Boolean = true,
) {
    // Sets the indicator's top padding to one third of the screen height plus 8 dp.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // the pageCount defines the count of pages for the pager
    val pageCount = if (itemCount > 1) itemCount * 2000 else itemCount
    // The start page is itemCount * 1000, a multiple of itemCount, so it maps to item 0 with about
    // 1000 rounds in each direction. For example, 3 items give 6000 pages starting at page 3000.
    val pagerState = rememberPagerState(
        // Initial page index
        initialPage = if (itemCount > 1) pageCount / 2 else itemCount,
        /**
         * @param pageCount the count of pages to be displayed
         * the pager will consider this page index as the last page index
         * so if we want to create a infinite pager we set this value to a large number
         */
        pageCount = { pageCount },
    )
    val isDraggedState = pagerState.interactionSource.collectIsDraggedAsState()
    Box(
        modifier = modifier
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize(),
            beyondViewportPageCount = 1,
            userScrollEnabled = userScrollEnabled,
            pageContent = { page ->
                // Calculate the index of the current page
                val realPageIndex = page % itemCount
                content(realPageIndex)
            }
        )

        // to add the indicator over the pager
        Box(
            modifier = Modifier
                .align(indicatorPosition)
                .padding(top = (screenHeightDp / 3f + 8).dp)
        ) {
            // Maps the virtual page to the real item index, the same way as the page content.
            if (itemCount > 0) indicator(pagerState.currentPage % itemCount)
        }
    }

    // Restarts the collection if the drag state, interval or pager state changes.
    LaunchedEffect(isDraggedState, autoScrollTime, pagerState) {
        snapshotFlow {
            isDraggedState.value
        }.collectLatest {
            // Drag start makes collectLatest cancel the running loop below. Drag end waits a full
            // interval before auto-scrolling resumes.
            if (it.not()) {
                delay(autoScrollTime)
                // If the scroll is cancelled, runCatching swallows that, but the following delay
                // throws it again, which ends the loop.
                while (true) {
                    // failures of a single scroll are ignored and the loop goes on
                    runCatching {
                        // Wraps to page 0 after the last page. With a single page the target is
                        // always 0.
                        pagerState.animateScrollToPage(
                            page = (pagerState.currentPage + 1) % (pagerState.pageCount),
                            animationSpec = tween(
                                durationMillis = 1000, delayMillis = 0,
                                easing = LinearEasing
                            ),
                            pageOffsetFraction = 0f
                        )
                    }
                    // Waits after the 1000 ms animation, so pages advance every autoScrollTime +
                    // 1000 ms.
                    delay(autoScrollTime)
                }
            }
        }
    }
}
