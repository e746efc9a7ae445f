/*
 * Scrolls the pager to a bound when invoked, launching scrollToSelectedBound in scope because that
 * animated scroll suspends. pageIndex is passed as selectedTabIndex, so boundIndex 1 with
 * pageIndex 4 scrolls with offset -0.01.
 */
package app.mytrip.interactor

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPagerScrollAction(

    private val boundIndex: Int,

    private val pageIndex: Int,

    private val pagerState: PagerState,

    private val scope: CoroutineScope


) : () -> Unit {

    override fun invoke() {

        scope.launch {

            scrollToSelectedBound(
                pagerState = pagerState,
                selectedBoundIndex = boundIndex,
                selectedTabIndex = pageIndex
            )

        }

    }

}
