package com.solvotia.airindia.ui.features.loyalty.presentaion

import s0.ScrollState
import t0.ScrollExtensions

// Suspending helper that resets a scroll state to its start position.
suspend fun resetScrollState(scrollState: ScrollState) {
    // Scrolls backward by the full maximum value, so max 400 gives -400.
    ScrollExtensions.scrollBy(scrollState, 0 - scrollState.maxValueState.intValue)
}
