package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.foundation.pager.PagerState as I_2
import kotlinx.coroutines.CoroutineScope as K_2
import androidx.compose.ui.input.pointer.PointerInputScope as G_2
import t0.p_2
import androidx.compose.runtime.State as q0_2

/**
 * Detects drag gestures and passes them to the pager drag handler.
 */
internal suspend fun G_2.pagerDragDetector(
    coroutineScope: K_2,
    pagerState: I_2,
    isNeedExpansion: q0_2<Boolean>,
) {
    // A new handler is created each time this detector runs.
    p_2.d(this, null, PagerDragHandler(coroutineScope, pagerState, isNeedExpansion))
}
