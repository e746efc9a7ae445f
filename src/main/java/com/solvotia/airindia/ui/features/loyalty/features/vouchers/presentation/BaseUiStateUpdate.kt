/*
 * Clears the loading flag by passing a copy of the captured base UI state to the update callback,
 * with every other field unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.ui.BaseUIState

internal class BaseUiStateUpdate(
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val baseUIState: BaseUIState,
) {
    fun update() {
        updateBaseUIState(
            baseUIState.copy(
                loading = false,
            ),
        )
    }
}
