/*
 * Draws one dashed hairline along the top edge of a 3.dp-tall canvas, inset 8.dp on each side, in
 * the default text colour.
 */
package app.ui.flight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiTextDefault

@Composable
fun drawDashedLine(modifier: Modifier) {
    val dashWidth = 5f // Pixels
    val dashGap = 5f   // Pixels
    // Dash and gap are raw pixels, not dp, so the pattern repeats every 10 px and looks finer on
    // denser screens; a stroke width of 0 draws a hairline.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth, dashGap))

    Canvas(
        modifier = modifier
            .height(3.dp)
            .padding(horizontal = 8.dp),
        onDraw = {
            drawLine(
                color = aiTextDefault,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 0f,
                pathEffect = pathEffect
            )
        }
    )
}
