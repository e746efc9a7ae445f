/*
 * UI state holding the magazine download state, null until set.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

import com.solvotia.airindia.ui.core.helper.DownloadState

data class IfeMagazineUIState(
    val magazineState: DownloadState? = null,

    )
