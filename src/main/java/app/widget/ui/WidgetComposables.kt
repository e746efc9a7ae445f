/*
 * Defines WidgetDetailRow, a three-argument lambda that makes a mirrored sequence of calls, and
 * wraps that single object once in detailRowContent via X0.a_2. The sequence is WidgetDot in
 * dotColor, then d3.s_2.a at 1f, then V2.u_2.a with 2131231378 sized through the receiver. Next
 * comes d3.s_2.a at 7f and V2.u_2.a with 2131231682 tinted by planeTint. After that, the first
 * three calls repeat in reverse order. The receiver's a(...) is applied only to the two outer
 * V2.u_2.a calls, each paired with 5f.
 */
package app.widget.ui

import app.widget.components.WidgetDot
import app.widget.theme.WidgetColors
import kotlin.jvm.internal.Lambda

internal object WidgetComposables {

    /**
     * WidgetDetailRow is an object, so every use of detailRowContent shares the same instance.
     */
    val detailRowContent = X0.a_2(
        1453017500,
        WidgetDetailRow,
        false,
    )

    object WidgetDetailRow : Lambda<Unit>(3), (d3.p_2, P0.l_2, Int) -> Unit {
        override fun invoke(receiver: d3.p_2, composer: P0.l_2, flags: Int) {
            WidgetDot.render(
                X2.x_2.a(
                    d3.r_2.c(5f),
                    20f,
                ),
                WidgetColors.dotColor,
                composer,
                48,
                0,
            )

            d3.s_2.a(
                d3.r_2.d(1f),
                composer,
                0,
                0
            )

            V2.u_2.a(
                V2.a_2(2131231378),
                "",
                d3.r_2.b(receiver.a(V2.q_2.a_2.b), 5f),
                2,
                null,
                composer,
                56,
                16,
            )

            d3.s_2.a(
                d3.r_2.d(7f),
                composer,
                0,
                0,
            )

            // This call differs from the outer V2.u_2.a calls: it takes a fixed 18f size, a
            // non-null color argument, and flags 32824 instead of 56.
            V2.u_2.a(
                V2.a_2(2131231682),
                "",
                d3.r_2.c(18f),
                2,
                V2.f_2(
                    V2.w_2(
                        i3.d_2(
                            WidgetColors.planeTint
                        )
                    ),
                ),
                composer,
                32824,
                0,
            )

            d3.s_2.a(
                d3.r_2.d(7f),
                composer,
                0,
                0,
            )

            V2.u_2.a(
                V2.a_2(2131231378),
                "",
                d3.r_2.b(receiver.a(V2.q_2.a_2.b), 5f),
                2,
                null,
                composer,
                56,
                16,
            )

            d3.s_2.a(
                d3.r_2.d(1f),
                composer,
                0,
                0,
            )

            WidgetDot.render(
                X2.x_2.a(
                    d3.r_2.c(5f),
                    20f,
                ),
                WidgetColors.dotColor,
                composer,
                48,
                0,
            )
        }
    }
}
