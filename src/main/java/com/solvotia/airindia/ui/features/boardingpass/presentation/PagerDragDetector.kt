package com.solvotia.airindia.ui.features.boardingpass.presentation

import B0.I_2
import Kf.K_2
import r1.G_2
import t0.p_2

/**
 * Detects drag gestures and passes them to the pager drag handler.
 */
internal suspend fun G_2.pagerDragDetector(
    coroutineScope: K_2,
    pagerState: I_2,
) {
    // A new handler is created each time this detector runs.
    p_2.d(this, null, PagerDragHandler(coroutineScope, pagerState))
}
