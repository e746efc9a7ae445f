package app.mytrip.interactor

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action for scrolling to specific bound
 */
class ScrollToBoundAction(
    private val boundIndex: Int,
    private val boundCount: Int,
    private val boundsListState: PagerState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // With 4 bounds, indices 1 and 2 get the offset; indices 0 and 3 scroll with none.
            val isScrolledToLastItem = boundIndex in 1..<boundCount-1

            // Pages other than the first and the last get a small negative offset
            val scrollOffset = if (isScrolledToLastItem) {
                -0.01f
            } else {
                0.0f
            }

            // Launched in the given scope, so the scroll stops if that scope is cancelled.
            boundsListState.animateScrollToPage(boundIndex, scrollOffset)
        }
    }
}
