/*
 * Opens the origin airport search by setting its shared Compose visibility flag to true on each
 * call.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ShowFromAirportSearchAction(
    private val showFromAirportSearch: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showFromAirportSearch.value = true
    }
}
