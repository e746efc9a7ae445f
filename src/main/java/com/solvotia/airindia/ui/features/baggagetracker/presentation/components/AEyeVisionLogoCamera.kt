/*
 * Draws the logo drawable through Coil's AsyncImage. The scale overload turns a multiplier into a
 * square size and hands it to the modifier overload.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R

@Composable
fun AEyeVisionLogoCamera(
    scale: Float = 1f,
) {
    // Scale multiplies a 20dp base, so 1.5f gives a 30dp by 30dp image.
    AEyeVisionLogoCamera(modifier = Modifier.size(20.dp.times(scale)))
}

@Composable
fun AEyeVisionLogoCamera(modifier: Modifier) {
    AsyncImage(
        modifier = modifier,
        model = R.drawable.ic_a_eye_vision_logo,
        contentDescription = null
    )
}
