package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.foundation.pager.PagerState as I_2
import androidx.compose.ui.geometry.Offset as d_2

/**
 * Suspend function for handling horizontal drag in the boarding pass pager.
 * Determines target page based on drag direction and scrolls.
 */
internal suspend fun pagerDragScroll(pagerState: I_2, dragAmount: Long) {
    // An empty pager is skipped, because coerceIn(0, -1) would throw.
    if (pagerState.n() > 0) {
        // Clamping keeps a drag past the first or last page on that page.
        val targetPage = when {
            d_2.d(dragAmount) < 0 -> pagerState.j() + 1 // Dragging left, go to next
            d_2.d(dragAmount) > 0 -> pagerState.j() - 1 // Dragging right, go to previous
            else -> pagerState.j()
        }.coerceIn(0, pagerState.n() - 1)

        pagerState.g(targetPage, 0f)
    }
}
