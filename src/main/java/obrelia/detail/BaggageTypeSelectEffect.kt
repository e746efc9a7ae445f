/*
 * Passes a page index to the pager state's suspending call `v`.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2

internal suspend fun BaggageTypeSelectEffect(state: I_2, index: Int) {
    state.v(index)
}
