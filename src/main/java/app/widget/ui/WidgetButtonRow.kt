/*
 * Three-argument lambda that first passes a NoTripButtons lambda, wrapped by X0.b_2.b, to
 * d3.c_2.a. It then passes a 38f modifier and a click handler to WidgetActionButton.render. The
 * click handler goes through composer between the e and H calls.
 */
package app.widget.ui

import android.content.Context
import app.widget.components.WidgetActionButton
import kotlin.jvm.internal.Lambda

internal class WidgetButtonRow(
    private val callback: () -> Unit,
    private val context: Context,
) : Lambda<Unit>(3), (d3.p_2, P0.l_2, Int) -> Unit {
    override fun invoke(receiver: d3.p_2, composer: P0.l_2, flags: Int) {
        d3.c_2.a(
            receiver.a(V2.q_2.a_2.b),
            1,
            0,
            X0.b_2.b(
                composer,
                -1816379816,
                NoTripButtons(context),
            ),
            composer,
            3072,
            4,
        )

        val buttonModifier = d3.r_2.c(38f)
        // keeps the click handler until the callback changes
        composer.e(1518668293)
        val callbackChanged = composer.K(callback)
        var onClick = composer.f()
        // A new CallbackInvoker is made only when composer.K(callback) is true or composer.f()
        // returned P0.l_2.a_2.a. Otherwise the earlier value is passed on unchanged.
        if (callbackChanged || onClick === P0.l_2.a_2.a) {
            onClick = CallbackInvoker(callback)
            composer.D(onClick)
        }
        composer.H()

        WidgetActionButton.render(
            buttonModifier,
            onClick as () -> Unit,
            composer,
            0,
            0,
        )
    }
}
