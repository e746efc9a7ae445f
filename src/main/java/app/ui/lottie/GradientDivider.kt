/*
 * Draws a 1 dp horizontal divider filled with a gradient. With three evenly spaced colors, the
 * start color holds across the first half of the width and then blends into the end color by the
 * right edge.
 */
package app.ui.lottie

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.typography.AppColors

@Composable
fun GradientDivider(
    brush: Brush = Brush.horizontalGradient(
        colors = listOf(
            AppColors.gradientStart,
            AppColors.gradientStart,
            AppColors.gradientEnd,
        )
    )
) {
    // The same brush paints the background of the 1 dp box and is stroked again as a line, so both
    // layers show one gradient.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(
                brush = brush
            )
    ) {
        // The stroke is centred on y = 0, the top edge, and its round caps extend half the stroke
        // width past each end.
        drawLine(
            brush = brush,
            strokeWidth = 1.dp.toPx(),
            cap = StrokeCap.Round,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f)
        )

    }
}
