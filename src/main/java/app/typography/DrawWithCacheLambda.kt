/*
 * Builds a path from the cache scope and returns p1.c applied to a DrawContentLambda that holds
 * that path and the paint.
 */
package app.typography

import e1.g_2
import androidx.compose.ui.graphics.Paint as w_2
import kotlin.jvm.internal.Lambda

class DrawWithCacheLambda(
    val paint: w_2
): Lambda<Any?>(1), (g_2) -> Any? {

    override fun invoke(p1: g_2): Any? {
        val path = g1.g_2.a(g1.d_2.b, p1.x.b())
        return p1.c(DrawContentLambda(path, paint))
    }
}
