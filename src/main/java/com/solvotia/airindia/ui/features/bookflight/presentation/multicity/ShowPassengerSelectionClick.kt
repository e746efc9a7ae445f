/*
 * Shows the passenger selection by setting its shared visibility flag to true when invoked.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import androidx.compose.runtime.MutableState

class ShowPassengerSelectionClick(
    val showPassengerSelection: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPassengerSelection.value = true
    }
}
