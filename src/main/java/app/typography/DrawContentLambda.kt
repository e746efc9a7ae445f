/*
 * Draws content between two canvas calls: the path with its paint goes first, then the content,
 * then the closing call.
 */
package app.typography

import g1.f_2
import androidx.compose.ui.graphics.Paint as w0_2
import j1.c_2
import kotlin.jvm.internal.Lambda

class DrawContentLambda(
    val path: f_2,
    val paint: w0_2
): Lambda<Unit>(1), (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        val canvas = p1.x0().c()
        canvas.t(path, paint)
        p1.a1()
        canvas.q()
    }
}
