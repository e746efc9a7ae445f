/*
 * Two composables draw a 1.dp dashed line through the centre of a Box, one horizontal and one
 * vertical; each builds its draw lambda once per colour and hands it to a Canvas sized to the Box.
 */
package app.ui.flight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiGreyG100

@Composable
fun drawHorizontalDashedLine(
    modifier: Modifier = Modifier, color: Color? = null

) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // Keyed on color, so the lambda is rebuilt only when the colour changes; size is read at
        // draw time, so resizing needs no rebuild. A null colour falls back to aiGreyG100.
        val drawDashedLine = remember<DrawScope.() -> Unit>(color) {
            {
                // An 8 px dash and an 8 px gap give a 16 px period, in pixels rather than dp.
                val dashWidth = 8f // Pixels
                val dashGap = 8f   // Pixels
                drawLine(
                    color = color ?: aiGreyG100,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth, dashGap))
                )
            }
        }
        Canvas(modifier = Modifier.matchParentSize(), onDraw = drawDashedLine)

    }
}



@Composable
fun drawVerticalDashedLine(
    modifier: Modifier = Modifier, color: Color? = null

) {
    // Only the width is fixed here. The height comes only from the caller's modifier or the
    // incoming constraints, because matchParentSize does not size the Box, so without them the
    // line is zero tall.
    Box(
        modifier = modifier
            .width(1.dp)
    ) {
        val drawDashedLine = remember<DrawScope.() -> Unit>(color) {
            {
                val dashWidth = 8f // Pixels
                val dashGap = 8f   // Pixels
                drawLine(
                    color = color ?: aiGreyG100,
                    start = Offset(size.width / 2, 0f),
                    end = Offset(size.width / 2, size.height),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth, dashGap))
                )
            }
        }
        Canvas(modifier = Modifier.matchParentSize(), onDraw = drawDashedLine)

    }
}
