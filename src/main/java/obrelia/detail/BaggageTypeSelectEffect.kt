package obrelia.detail

import B0.I_2

/**
 * Suspends only as long as state.v does, and passes index through unchanged.
 */
internal suspend fun BaggageTypeSelectEffect(state: I_2, index: Int) {
    state.v(index)
}
