package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.ui.BaseUIState

/**
 * Sends a new copy through the callback and leaves the passed-in baseUIState object unchanged.
 */
internal fun voucherBaseUIStateReset(updateBaseUIState: (BaseUIState) -> Unit, baseUIState: BaseUIState) {
    // Only the first flag of the base UI state is cleared; everything else is kept.
    updateBaseUIState(
        baseUIState.copy(false)
    )
}
