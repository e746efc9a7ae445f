/*
 * Three-argument lambda that makes two d3.c_2.a calls based on the same fill value. The first call
 * uses WidgetColors.cardBackground and hosts TripHeaderContent. The second uses 2131232178 and
 * hosts TripContentColumn. Each content lambda is wrapped by X0.b_2.b under its own key and built
 * from tripData.
 */
package app.widget.ui

import android.content.Context
import app.widget.theme.WidgetColors
import com.solvotia.airindia.ui.features.widget.core.models.TripData
import kotlin.jvm.internal.Lambda

internal class WidgetTripContent(
    private val context: Context,
    private val tripData: TripData,
) : Lambda<Unit>(3), (d3.d_2, P0.l_2, Int) -> Unit {
    override fun invoke(receiver: d3.d_2, composer: P0.l_2, flags: Int) {
        val fill = i3.c_2.c_3.a
        d3.c_2.a(
            V2.c_2.a(
                receiver.a(d3.r_2.e(d3.t_2(fill))),
                WidgetColors.cardBackground,
            ),
            1,
            1,
            X0.b_2.b(
                composer,
                89774723,
                TripHeaderContent(context, tripData),
            ),
            composer,
            3072,
            0,
        )

        // Unlike the header call, this modifier skips d3.r_2.e, so only the header gets that extra
        // step on the same fill.
        d3.c_2.a(
            V2.c_2.b(
                receiver.a(d3.t_2(fill)),
                V2.a_2(2131232178),
            ),
            1,
            1,
            X0.b_2.b(
                composer,
                988930732,
                TripContentColumn(tripData),
            ),
            composer,
            3072,
            0,
        )
    }
}
