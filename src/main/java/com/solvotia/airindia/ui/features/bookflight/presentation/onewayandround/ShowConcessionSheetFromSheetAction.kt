/*
 * Works like ShowConcessionSheetAction and sets its state to true; ConcessionContent uses it for
 * taps on the field itself.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ShowConcessionSheetFromSheetAction(
    private val showConcessionBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showConcessionBottomSheet.value = true
    }
}
