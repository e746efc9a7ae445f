/*
 * Two lambdas, each wrapped once by X0.a_2 under its own key. Both bodies are identical: they call
 * p1.z() only when p2 masked with 0xb equals 2 and p1.s() is true, and do nothing otherwise.
 */
package app.widget.ui

import kotlin.jvm.internal.Lambda

internal object WidgetPlaceholders {

    val placeholderContentAlt = X0.a_2(
        -366790555,
        EmptyContentAlt,
        false,
    )

    val placeholderContent = X0.a_2(
        664897596,
        EmptyContent,
        false,
    )

    object EmptyContent : Lambda<Unit>(2), Function2<P0.l_2, Int, Unit> {
        override fun invoke(p1: P0.l_2, p2: Int) {
            if ((p2 and 0xb) == 2 && p1.s()) {
                p1.z()
            }
        }
    }

    object EmptyContentAlt : Lambda<Unit>(2), Function2<P0.l_2, Int, Unit> {
        override fun invoke(p1: P0.l_2, p2: Int) {
            if ((p2 and 0xb) == 2 && p1.s()) {
                p1.z()
            }
        }
    }
}
