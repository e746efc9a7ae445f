/*
 * Back action that writes a copy of the base UI state, with an aiTransparent app bar background
 * and home back navigation turned on, then pops the current back-stack entry.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent

internal class ResetBaseUiAction(
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIState: BaseUIState,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The copy is taken from the snapshot captured at construction, not from the latest state.
        setBaseUIState(
            baseUIState.copy(
                topAppBarBackgroundColor = aiTransparent,
                shouldHomeNavigateBack = true,
            ),
        )
        navController.popBackStack()
    }
}
