/*
 * Defines WidgetSectionRow, a three-argument lambda, and wraps that single object once in
 * sectionRowContent via X0.a_2. Its calls mirror around a center point. First come WidgetDot in
 * secondaryDotColor, d3.s_2.a at 1f, V2.u_2.a with 2131231377 sized through the receiver, and
 * d3.s_2.a at 2f. The center is V2.u_2.a with 2131231682 tinted by planeTint. After it, the first
 * calls repeat in reverse.
 */
package app.widget.ui

import app.widget.components.WidgetDot
import app.widget.theme.WidgetColors
import kotlin.jvm.internal.Lambda

internal object WidgetSectionComposables {

    val sectionRowContent = X0.a_2(
        -576123218,
        WidgetSectionRow,
        false,
    )

    object WidgetSectionRow : Lambda<Unit>(3), (d3.p_2, P0.l_2, Int) -> Unit {
        override fun invoke(receiver: d3.p_2, p2: P0.l_2, p3: Int) {
            WidgetDot.render(
                X2.x_2.a(
                    d3.r_2.c(5f),
                    20f,
                ),
                WidgetColors.secondaryDotColor,
                p2,
                48,
                0,
            )
            d3.s_2.a(
                d3.r_2.d(1f),
                p2,
                0,
                0,
            )
            V2.u_2.a(
                V2.a_2(2131231377),
                "",
                d3.r_2.b(
                    receiver.a(V2.q_2.a_2.b),
                    5f,
                ),
                2,
                null,
                p2,
                56,
                16,
            )
            // The center spacing here is 2f on each side, versus 7f in
            // WidgetComposables.WidgetDetailRow; the other sizes are the same.
            d3.s_2.a(
                d3.r_2.d(2f),
                p2,
                0,
                0,
            )
            V2.u_2.a(
                V2.a_2(2131231682),
                "",
                d3.r_2.c(18f),
                2,
                V2.f_2(V2.w_2(i3.d_2(WidgetColors.planeTint))),
                p2,
                32824,
                0,
            )
            d3.s_2.a(
                d3.r_2.d(2f),
                p2,
                0,
                0,
            )
            V2.u_2.a(
                V2.a_2(2131231377),
                "",
                d3.r_2.b(
                    receiver.a(V2.q_2.a_2.b),
                    5f,
                ),
                2,
                null,
                p2,
                56,
                16,
            )
            d3.s_2.a(
                d3.r_2.d(1f),
                p2,
                0,
                0,
            )
            // This WidgetDot call matches the first one, so the row starts and ends with the same
            // call.
            WidgetDot.render(
                X2.x_2.a(
                    d3.r_2.c(5f),
                    20f,
                ),
                WidgetColors.secondaryDotColor,
                p2,
                48,
                0,
            )
        }
    }
}
