/*
 * Draws a dashed vertical line through the horizontal centre of the Canvas area set by the
 * modifier, running from its top edge to its bottom edge.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import com.solvotia.airindia.ui.ui.theme.aiDark

@Composable
fun VerticalDashedLine(
    modifier: Modifier = Modifier,
    color: Color = aiDark,
    dashLength: Float = 10f,
    gapLength: Float = 10f,
    strokeWidth: Float = 5f
) {
    Canvas(modifier = modifier) {
        // The intervals alternate on and off lengths in pixels, and phase 0 starts with a dash at
        // the top; the defaults of 10 and 10 on a 100 px tall canvas give five dashes.
        val pathEffect = PathEffect.dashPathEffect(
           floatArrayOf(dashLength, gapLength), 0f
        )
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width/2, size.height),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect
        )
    }
}
