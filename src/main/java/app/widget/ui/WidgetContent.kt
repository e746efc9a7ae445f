/*
 * Two-argument lambda that either does work or takes the else branch to composer.z(). When it does
 * work, it makes two d3.b_2.a calls carrying NoTripLayers.firstLayerContent and
 * secondLayerContent, each paired with a different V2.a_2 value. It then makes a d3.o_2.a call
 * holding a WidgetButtonRow built from the callback and context.
 */
package app.widget.ui

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class WidgetContent(
    private val callback: () -> Unit,
    private val context: Context,
) : Lambda<Unit>(2), (P0.l_2, Int) -> Unit {
    override fun invoke(composer: P0.l_2, flags: Int) {
        // The body runs unless flags masked with 0xb equals exactly 2 and composer.s() is true.
        // For example, flags 2 with s() true goes to composer.z(), while flags 3 gives 3 and runs
        // the body.
        if (((flags and 0xb) != 2) || !composer.s()) {
            d3.b_2.a(
                V2.c_2.b(
                    d3.t_2(i3.c_2.c_3.a).c(
                        d3.k_2(i3.c_2.c_3.a),
                    ),
                    V2.a_2(2131231951),
                ),
                null,
                NoTripLayers.firstLayerContent,
                composer,
                384,
                2,
            )
            d3.b_2.a(
                V2.c_2.b(
                    d3.t_2(i3.c_2.c_3.a).c(
                        d3.k_2(i3.c_2.c_3.a)
                    ),
                    V2.a_2(2131232177),
                ),
                null,
                NoTripLayers.secondLayerContent,
                composer,
                384,
                2,
            )
            d3.o_2.a(
                d3.m_2.b(
                    d3.t_2(i3.c_2.c_3.a).c(
                        d3.k_2(i3.c_2.c_3.a),
                    ),
                    12f,
                    0f,
                ),
                1,
                1,
                X0.b_2.b(
                    composer,
                    -305510002,
                    WidgetButtonRow(callback, context),
                ),
                composer,
                3072,
                0,
            )
        } else {
            composer.z()
        }
    }
}
