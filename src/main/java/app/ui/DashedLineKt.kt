/*
 * Draws one dashed horizontal line in the given color along the top edge of a full-width canvas.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect

@Composable
fun DashedLine(
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color
) {
    // Dashes 8 px long alternate with 8 px gaps, and phase 0 starts with a dash at the left.
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(8f, 8f),
        phase = 0f
    )
    Canvas(modifier = modifier.fillMaxWidth()) {
        // The 4 px stroke is centred on y = 0, the canvas top edge.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 4f,
            pathEffect = pathEffect
        )
    }
}
