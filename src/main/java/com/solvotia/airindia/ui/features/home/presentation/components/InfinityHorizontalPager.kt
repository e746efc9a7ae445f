/*
 * Shows a horizontal pager whose pages are drawn by a caller-supplied content slot, with an
 * optional indicator slot overlaid at a chosen alignment. When looping is on, it fakes an endless
 * carousel: the page count is itemCount times 2000, the pager starts in the middle, and every page
 * index is reduced modulo itemCount before reaching content or indicator. A launched effect
 * auto-advances one page after each pause and stops while the user drags. All parts share the
 * single pagerState.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * With looping on, itemCount must be positive because page indices are taken modulo itemCount. For
 * example, 5 items give 10000 pages and a start page of 5000, and 5000 % 5 = 0, so the first item
 * shows first.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InfinityHorizontalPager(
    modifier: Modifier = Modifier,
    itemCount: Int,
    content:@Composable (Int) -> Unit = {page ->
        Text(
            text = "Page $page",
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White),
            modifier = Modifier.padding(16.dp)
        )
    },
    indicator:@Composable (Int) -> Unit = { selectedPage ->
        Text(
            text = "${selectedPage + 1}",
            modifier = Modifier.padding(16.dp)
        )
    },
    indicatorPosition: Alignment = Alignment.BottomCenter,
    autoScrollTime : Long = 3000,
    isEnableInfinityLoop: Boolean = true,
    isEnableIndicator: Boolean = true,
) {

    // Number of pages
    val pageCount = if (isEnableInfinityLoop) itemCount.times(2000) else itemCount

    // Create the pager state
    val pagerState = rememberPagerState (
        initialPage = if (isEnableInfinityLoop) pageCount / 2 else 0,
        pageCount = {pageCount}
    )

    // This State object is read inside snapshotFlow below, so starting or ending a drag reaches
    // the auto-scroll loop without relaunching the effect.
    val isDraggedState = pagerState.interactionSource.collectIsDraggedAsState()


    // Use Box to overlay indicators on top of the HorizontalPager
    Box(modifier = modifier) {
        // beyondViewportPageCount = 1 keeps one page on each side composed off-screen, so swipes
        // and auto-scrolls show a page that is already laid out.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 1
        ) { page ->

            val actualPage = if (isEnableInfinityLoop) page % itemCount else page

            // Display content for the current page
            content(actualPage)
        }

        // Overlay indicators on top of the HorizontalPager
        if (isEnableIndicator) {
            Box(
                modifier = Modifier
                .align(indicatorPosition)
            ) {

                // For example, page 5003 with 5 items maps to 3, and the default indicator shows
                // "4".
                val actualPage = if (isEnableInfinityLoop)  pagerState.currentPage % itemCount else pagerState.currentPage

                indicator(actualPage)

            }
        }


        // Auto scroll
        if (isEnableInfinityLoop) {

            LaunchedEffect(isDraggedState,autoScrollTime,pagerState) {
                // collectLatest cancels the running loop on every drag change. A starting drag
                // therefore halts auto-scroll, and releasing restarts it with a full fresh delay.
                snapshotFlow { isDraggedState.value }
                    .collectLatest { dragged ->
                        if (dragged) return@collectLatest

                        while (true) {
                            // animateScrollToPage suspends until the animation ends, so the steps
                            // come about autoScrollTime plus 1000 ms apart.
                            delay(autoScrollTime)

                            // Failures of a single scroll step are ignored and the loop goes on
                            runCatching {
                                // The modulo sends the last page back to page 0 instead of past
                                // the end.
                                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                                pagerState.animateScrollToPage(
                                    page = nextPage,
                                    pageOffsetFraction = 0f,
                                    animationSpec = tween(
                                        durationMillis = 1000,
                                        easing = FastOutSlowInEasing,
                                    )
                                )
                            }
                        }

                    }
            }
        }
    }
}
