/*
 * Draws a caller-supplied icon centred in a 40dp circle filled with the given colour, AiGreyG50 by
 * default.
 */
package com.solvotia.airindia.ui.features.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AiGreyG50

@Composable
fun CircularBackground(
    icon: @Composable () -> Unit,
    color: Color = AiGreyG50,
    modifier: Modifier = Modifier
) {
    // A size in the caller's modifier applies first and constrains the 40dp. clip comes before
    // background, so the fill is round, and the icon is clipped to the circle too.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning this inner Box to Center overrides the outer TopStart, so the icon is centred
        // whatever its size.
        Box(modifier = Modifier.align(Alignment.Center)) {
            icon()
        }
    }
}
