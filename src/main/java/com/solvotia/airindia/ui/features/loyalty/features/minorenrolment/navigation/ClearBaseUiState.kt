/*
 * Hides the bottom navigation by passing setBaseUIState a copy of the given state in which every
 * other field is kept.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.ui.BaseUIState

internal suspend fun clearBaseUiState(
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
) {
    setBaseUIState(
        baseUIState.copy(
            bottomNavigationVisibility = false,
        )
    )
}
