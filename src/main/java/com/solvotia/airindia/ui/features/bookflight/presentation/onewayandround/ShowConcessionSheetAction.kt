/*
 * Invoking sets the shared concession sheet state to true; nothing here sets it back to false.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ShowConcessionSheetAction(
    private val showConcessionBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showConcessionBottomSheet.value = true
    }
}
