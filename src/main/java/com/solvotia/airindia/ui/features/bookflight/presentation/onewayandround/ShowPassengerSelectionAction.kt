/*
 * Invoking sets the passenger selection flag to true; this action never sets it back to false.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ShowPassengerSelectionAction(
    private val showPassengerSelection: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showPassengerSelection.value = true
    }
}
