package com.solvotia.airindia.ui.features.boardingpass.presentation

import kotlinx.coroutines.CoroutineScope as K_2
import kotlinx.coroutines.BuildersKt as g_2
import androidx.compose.runtime.State as q0_2
import androidx.compose.foundation.ScrollState as z0_2

/**
 * Lambda for download boarding pass screenshot action.
 * Launches the sequence that scrolls to the top, triggers the download and clears the in-progress flag.
 */
private class ScreenshotDownloadAction(
    private val coroutineScope: K_2,
    private val scrollState: z0_2,
    private val downloadBoardingPassClick: () -> Unit,
    private val isScreenshotInProgress: q0_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns before the download runs. Each tap starts a separate sequence, and
        // nothing here stops two from overlapping.
        g_2.b(coroutineScope, null, null, {
            screenshotDownloadSequence(
                scrollState,
                downloadBoardingPassClick,
                isScreenshotInProgress
            )
        }, 3)
    }
}
