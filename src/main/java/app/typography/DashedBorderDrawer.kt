/*
 * Strokes a shape's outline with a dash pattern: the outline is resolved for the current size and
 * layout direction and copied into a new object from B_2.a(), then drawn in the stored color with
 * a stroke built from the stored width, dash and gap lengths and cap.
 */
package app.typography

import E0.f_2
import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.AndroidPaint_androidKt as B_2
import androidx.compose.ui.graphics.Outline as u0_2
import androidx.compose.ui.graphics.AndroidPathEffect as z_2
import j1.c_2
import androidx.compose.ui.graphics.drawscope.Stroke as k_2
import kotlin.jvm.internal.Lambda

/**
 * Draws the content and then a dashed outline of the given shape over it.
 */
class DashedBorderDrawer(
    val outline: f_2,
    val strokeWidth: Float,
    val dashLength: Float,
    val gapLength: Float,
    val strokeCap: Int,
    val color: Long
): Lambda<Unit>(1), (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        val size = p1.b()
        val layoutDirection = p1.layoutDirection

        val outlineShape = outline.a(size, layoutDirection, p1)
        val paint = B_2.a().apply {
            when (outlineShape) {
                is u0_2.a_2 -> {
                    d(null, g1.d_2.b)
                }
                is u0_2.b_2 -> r(outlineShape.a)
                is u0_2.c_2 -> l(outlineShape.a)
            }
        }

        // Width, dash and gap all pass through the same r0 call, so their units match.
        val px = p1.r0(strokeWidth)

        // DashPathEffect takes on/off intervals, here the dash first and then the gap; phase 0
        // starts the pattern with a full dash.
        val stroke = k_2(
            px, // px
            0.0f,
            strokeCap,
            0,
            z_2(DashPathEffect(
                 floatArrayOf(
                     p1.r0(dashLength), // dash
                     p1.r0(gapLength)  // gap
                 ),
                0f
             )),
            10
        )

        p1.a1() // draws the original content first

        j1.f_2.i(p1, paint, color, 0.0f, stroke, 52)
    }
}
