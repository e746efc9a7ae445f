package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState as q0_2

/**
 * Only opens the origin airport search; it never closes it.
 */
internal class ShowFromAirportSearchAction(
    private val showFromAirportSearch: q0_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showFromAirportSearch.value = true
    }
}
