/*
 * Draws a dashed horizontal line across the full width of the area given by the modifier, using
 * the shared dashed-line color.
 */
package app.ui.lottie

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import app.typography.AppColors

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(1.dp),
    label: String? = null
) {

    // These are on/off lengths in pixels: a 10 px dash, then a 10 px gap, repeating across the
    // width.
    val dash = floatArrayOf(
        10f, 10f
    )
    val pathEffect = PathEffect.dashPathEffect(dash)
    Canvas(
        modifier = modifier
    ) {
        // The line runs along y = 0, the top edge of the canvas. A stroke width of 0 draws a
        // one-pixel hairline.
        drawLine(
            color = AppColors.dashedLine,

            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 0f,
            pathEffect = pathEffect
        )
    }
}
