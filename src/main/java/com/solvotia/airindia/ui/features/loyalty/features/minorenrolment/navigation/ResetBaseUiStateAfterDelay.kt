/*
 * Waits one second, then hides the bottom navigation and sets a white status bar with light
 * appearance.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.delay

internal suspend fun resetBaseUiStateAfterDelay(
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
) {
    // If the coroutine is cancelled during the wait, no update happens. The state passed in is
    // captured before waiting, so changes made in the meantime are overwritten.
    delay(1000)
    // Only these three fields change; everything else keeps its current value
    setBaseUIState(
        baseUIState.copy(
            bottomNavigationVisibility = false,
            statusBarColor = aiWhite,
            isAppearanceLightStatusBars = true,
        )
    )
}
