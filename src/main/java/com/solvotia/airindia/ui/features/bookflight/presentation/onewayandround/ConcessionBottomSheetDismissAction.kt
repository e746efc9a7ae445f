package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState as q0_2

/**
 * Dismissing only hides the concession sheet; nothing else changes here.
 */
internal class ConcessionBottomSheetDismissAction(
    private val showConcessionBottomSheet: q0_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showConcessionBottomSheet.value = false
    }
}
