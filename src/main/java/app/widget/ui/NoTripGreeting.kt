/*
 * Lambda that makes three calls in order. First comes V2.u_2.a with 2131231557 and an empty
 * description string. Next is d3.s_2.a sized 4f. Last is h3.e_2.a with the greeting string from
 * NoTripData, its style merged with WidgetColors.greetingText.
 */
package app.widget.ui

import android.content.Context
import app.widget.theme.WidgetColors
import app.widget.theme.WidgetTextStyles
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import kotlin.jvm.internal.Lambda

internal class NoTripGreeting(
    private val context: Context,
    private val noTripData: NoTripData,
) : Lambda<Unit>(3), (d3.d_2, P0.l_2, Int) -> Unit {
    override fun invoke(receiver: d3.d_2, composer: P0.l_2, flags: Int) {
        V2.u_2.a(
            V2.a_2(2131231557),
            "",
            d3.r_2.b(d3.t_2(i3.c_2.a_2(80f)), 24f),
            2,
            null,
            composer,
            56,
            16,
        )
        d3.s_2.a(d3.k_2(i3.c_2.a_2(4f)), composer, 0, 0)
        // noTripData.greeting is used as a resource id, so it must resolve to a string, or
        // getString throws.
        h3.e_2.a(
            context.getString(noTripData.greeting),
            null,
            h3.f_2.a(
                WidgetTextStyles.greeting,
                i3.d_2(
                    WidgetColors.greetingText
                )
            ),
            0,
            composer,
            0,
            10,
        )
    }
}
