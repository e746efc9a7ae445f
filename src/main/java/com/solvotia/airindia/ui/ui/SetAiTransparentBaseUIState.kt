/*
 * Publishes a copy of the state with a transparent status bar and hidden bottom navigation; other
 * fields are unchanged.
 */
package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.ui.theme.aiTransparent

internal fun setAiTransparentBaseUIState(
    baseUIState: BaseUIState,
    setBaseUIState: Function1<BaseUIState, Unit>
) {
    setBaseUIState(baseUIState.copy(
        statusBarColor = aiTransparent,
        bottomNavigationVisibility = false
    ))
}
