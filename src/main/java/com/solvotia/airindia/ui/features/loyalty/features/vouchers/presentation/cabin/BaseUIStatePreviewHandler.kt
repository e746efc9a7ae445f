/*
 * Serves as a state callback that accepts any BaseUIState and does nothing with it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import com.solvotia.airindia.ui.ui.BaseUIState

object BaseUIStatePreviewHandler : (BaseUIState) -> Unit {
    // Ignores the given state.
    override fun invoke(
        state: BaseUIState
    ) {
    }
}
