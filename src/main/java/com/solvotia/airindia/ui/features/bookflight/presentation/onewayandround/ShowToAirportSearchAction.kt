/*
 * Opens the destination airport search by setting its shared Compose visibility flag to true on
 * each call.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ShowToAirportSearchAction(
    private val showToAirportSearch: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showToAirportSearch.value = true
    }
}
