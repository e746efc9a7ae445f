package com.solvotia.airindia.ui.features.menu.presentation.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AiDarkSurface

/**
 * Stored as a composable lambda to pass straight into a slot; the tint stays fixed instead of
 * following the surrounding content colour.
 */
val SideMenuTopBarIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icn_close_24),
        contentDescription = stringResource(R.string.content_description_close),
        modifier = Modifier,
        tint = AiDarkSurface,
    )
}
