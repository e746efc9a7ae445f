/*
 * Draws a dashed L-shaped stroke: one path goes straight down from the canvas origin, bends right,
 * then runs horizontally, and the path is stroked with a dash effect on the Android framework
 * canvas.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.nativeCanvas
import com.solvotia.airindia.ui.ui.theme.AiDark

@Composable
fun DashedLSymbol(
    color: Color = AiDark,
    modifier: Modifier = Modifier,
    dashLength: Float = 10f,
    gapLength: Float = 10f,
    strokeWidth: Float = 5f,
    verticalLineLength: Float = 100f,
    horizontalLineLength: Float = 100f,
    curveRadius: Float = 20f
) {
    Canvas(modifier = modifier) {
        // Vertical line, rounded corner, then horizontal line
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(0f, verticalLineLength)
            // With the defaults (vertical 100, radius 20), the curve goes from (0,100) to
            // (20,120). The first control point keeps it heading down, and the second one sits on
            // the end point, so the turn ends level.
            cubicTo(
                0f, verticalLineLength + curveRadius,
                0f + curveRadius, verticalLineLength + curveRadius,
                0f + curveRadius, verticalLineLength + curveRadius
            )
            // With the defaults, the line ends at (120,120), in canvas pixels.
            lineTo(curveRadius + horizontalLineLength, verticalLineLength + curveRadius)
        }
        val paint = Paint().apply {
            this.color = color
            this.style = PaintingStyle.Stroke
            this.strokeWidth = strokeWidth
            // The dashes alternate on, then off, and a phase of zero starts the pattern with a
            // drawn dash at the origin.
            this.pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        }
        drawContext.canvas.nativeCanvas.drawPath(path.asAndroidPath(), paint.asFrameworkPaint())
    }
}
