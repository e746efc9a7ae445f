/*
 * Click handler that starts two independent coroutines in the given scope. One passes listState to
 * ScrollToStartSuspendLambda; the other passes pagerState and itemIndex to
 * ScrollToIndexSuspendLambda. Neither waits for the other.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

@Suppress("ClassNaming")
class LaunchScrollsLambda(
    private val scope: CoroutineScope,
    private val pagerState: I_2,
    private val listState: I_2,
    private val itemIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            ScrollToStartSuspendLambda(listState)()
        }
        scope.launch {
            ScrollToIndexSuspendLambda(pagerState, itemIndex)()
        }
    }
}
