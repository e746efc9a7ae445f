/*
 * Closes the concession bottom sheet by clearing the shared Compose flag that controls its
 * visibility.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ConcessionBottomSheetDismissAction(
    private val showConcessionBottomSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showConcessionBottomSheet.value = false
    }
}
