package app.flightstatus.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Scrolls the pager to the page of the selected tab.
class TravelTimeLambda(
    private val travelProgress: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the scroll animation finishes. The passed scope is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        travelProgress.animateScrollToPage(index)
    }
}
