package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState as q0_2

/**
 * Only opens the destination airport search; it never closes it.
 */
internal class ShowToAirportSearchAction(
    private val showToAirportSearch: q0_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showToAirportSearch.value = true
    }
}
