/*
 * Runs a boarding pass screenshot download as a coroutine: it sets the in-progress flag, scrolls
 * back to the top, pauses, fires the download callback, pauses again and then clears the flag.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import kotlinx.coroutines.DelayKt as W_2
import androidx.compose.runtime.State as q0_2
import androidx.compose.foundation.ScrollState as z0_2
import androidx.compose.foundation.gestures.ScrollExtensionsKt as Y_2
import androidx.compose.animation.core.SpringSpec as g0_2

/**
 * Scrolls to the top, waits, triggers the download, waits again and then
 * clears the in-progress flag.
 */
internal suspend fun screenshotDownloadSequence(
    scrollState: z0_2,
    downloadBoardingPassClick: () -> Unit,
    isScreenshotInProgress: q0_2<Boolean>,
) {

    setBoardingPassScreenshotInProgress(isScreenshotInProgress,  true)
    Y_2.a(scrollState, (0 - scrollState.a_5.b()).toFloat(), g0_2())

    W_2.b(200L)

    downloadBoardingPassClick()

    // This second 200 ms pause keeps the flag set for a while after the callback returns.
    W_2.b(200L)
    setBoardingPassScreenshotInProgress(isScreenshotInProgress, false)
}
