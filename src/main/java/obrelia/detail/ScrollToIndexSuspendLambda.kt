/*
 * Suspends on I_2.v with the stored state and itemIndex, so it must run inside a coroutine.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2

class ScrollToIndexSuspendLambda(
    private val listState: I_2,
    private val itemIndex: Int,
) {
    suspend operator fun invoke() {
        I_2.v(listState, itemIndex)
    }
}
