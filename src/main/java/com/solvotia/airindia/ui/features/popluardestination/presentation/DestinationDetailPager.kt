package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Kept as a composable lambda so it can be passed as an icon slot; the tint forces white over the
 * drawable's own colours.
 */
internal val closeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_plus),
        contentDescription = "Close",
        colorFilter = ColorFilter.tint(aiWhite),
    )
}
