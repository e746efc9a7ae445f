/*
 * Makes the same call as ScrollToIndexSuspendLambda, with the index fixed at 0.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2

class ScrollToStartSuspendLambda(
    private val listState: I_2,
) {
    suspend operator fun invoke() {
        I_2.v(listState, 0)
    }
}
