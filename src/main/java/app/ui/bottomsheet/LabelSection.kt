/*
 * Draws a centred label row: a grey divider, then the text inside an outlined grey circle on a
 * white backing, then a second divider. The two dividers split the leftover width equally through
 * weight(1f). The circle and text are painted on a Canvas with a platform Paint, because the
 * circle's radius depends on the text size measured while drawing.
 */
package app.ui.bottomsheet

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

object LabelSection {

    // Label with the text drawn inside an outlined circle and divider lines on both sides.
    @Composable
    fun LabelText(text: String) {
        Box(
            Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Divider(Modifier.weight(1f).height(1.dp), color = aiGreyG100)
                // Padding comes before background, so a 4 dp unpainted gap separates the white
                // block from each divider.
                Row(Modifier.padding(horizontal = 4.dp).background(aiWhite)) {
                    Canvas(
                        Modifier.padding(horizontal = 18.dp)
                    ) {
                        val native = drawContext.canvas.nativeCanvas
                        // A new Paint is built on every draw pass, with the text colour and
                        // anti-aliasing set each time.
                        val paint = Paint()
                        paint.color = aiTextBody.toArgb()
                        // The size is given in dp, not sp, so the label does not follow the system
                        // font scale.
                        paint.textSize = 14.dp.toPx()
                        paint.isAntiAlias = true
                        val textWidth = paint.measureText(text)
                        val metrics = paint.fontMetrics
                        // Ascent is negative, so subtracting it gives the full positive line
                        // height.
                        val height = metrics.descent - metrics.ascent
                        // Circle radius: half of the larger text dimension plus a margin
                        val spec = 8.dp.toPx() + textWidth.coerceAtLeast(height) / 2
                        // drawCircle with no centre argument uses the centre of the draw area, the
                        // same point the text is centred on. For example, at density 2 with
                        // textWidth 20 px, the radius is 16 + 10 = 26 px.
                        drawCircle(
                            color = aiGreyG100,
                            radius = spec,
                            style = Stroke(width = 1.dp.toPx())
                        )
                        // x moves left by half the text width to centre it horizontally. The
                        // baseline sits a quarter of the line height below centre, so the glyphs
                        // appear roughly vertically centred: 18 px of height gives a +4.5 px
                        // offset.
                        native.drawText(text, size.width / 2 - textWidth / 2, height / 4 + size.height / 2, paint)
                    }
                }
                Divider(Modifier.weight(1f).height(1.dp), color = aiGreyG100)
            }
        }
    }
}
