package com.solvotia.airindia.ui.features.boardingpass.presentation

import Kf.W_2
import P0.q0_2
import s0.z0_2
import t0.Y_2
import r0.g0_2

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
    // Scrolling by minus the current offset lands at position 0. For example, an offset of 350
    // scrolls by -350.
    Y_2.a(scrollState, (0 - scrollState.a_5.b()).toFloat(), g0_2())

    // Fixed 200 ms pauses separate the steps rather than any completion signal.
    W_2.b(200L)

    downloadBoardingPassClick()

    W_2.b(200L)
    setBoardingPassScreenshotInProgress(isScreenshotInProgress, false)
}
