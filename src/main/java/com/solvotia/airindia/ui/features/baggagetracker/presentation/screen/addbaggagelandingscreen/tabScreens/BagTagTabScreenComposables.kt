/*
 * Provides one shared composable lambda that draws the camera logo at a fixed 24 dp size.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.AEyeVisionLogoCamera

/**
 * Being a top-level val, this is one lambda instance that callers can pass wherever a composable
 * taking no arguments is expected.
 */
internal val bagTagCameraLogo: @Composable () -> Unit = {
    AEyeVisionLogoCamera(Modifier.size(24.dp))
}
