/*
 * Publishes a copy of the base UI state with its error set to null through the supplied update
 * callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import kotlinx.coroutines.CoroutineScope
import com.solvotia.airindia.ui.ui.BaseUIState

internal suspend fun CoroutineScope.resetBaseUIState(
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
) {
    updateBaseUIState(
        baseUIState.copy(error = null)
    )
}
