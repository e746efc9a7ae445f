/*
 * Jumps a pager straight to a fixed page when invoked. Because scrollToPage suspends, it is
 * launched in the supplied scope and invoke returns at once.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollPagerToPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.scrollToPage(index) }
    }
}
