/*
 * Three-argument lambda that, when invoked, passes two strings fetched from the context to
 * h3.e_2.a, one call after the other. The first string goes with WidgetTextStyles.title and the
 * second with WidgetTextStyles.subtitle. Both calls pass the same trailing arguments 384 and 10.
 */
package app.widget.ui

import android.content.Context
import app.widget.theme.WidgetTextStyles
import kotlin.jvm.internal.Lambda

internal class NoTripButtons(
    private val context: Context,
) : Lambda<Unit>(3), (d3.d_2, P0.l_2, Int) -> Unit {
    override fun invoke(receiver: d3.d_2, composer: P0.l_2, flags: Int) {
        h3.e_2.a(
            context.getString(2131886348),
            null,
            WidgetTextStyles.title,
            0,
            composer,
            384,
            10,
        )
        h3.e_2.a(
            context.getString(2131888490),
            null,
            WidgetTextStyles.subtitle,
            0,
            composer,
            384,
            10,
        )
    }
}
