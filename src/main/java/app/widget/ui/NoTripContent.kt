package app.widget.ui

import android.content.Context
import app.widget.theme.WidgetColors
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.ui.fonts.ColorTokens

fun NoTripContent(
    widgetInfo: NoTripData,
    navigateToApp: () -> Unit,
    composer: P0.l_2,
    changed: Int,
) {
    // The fixed integer here pairs with the c0() scope at the end of this function.
    val restartComposer = composer.p(619623838)
    // Bits 0xe of changed describe widgetInfo. When they are zero, they are set to 4 if
    // K(widgetInfo) is true, otherwise 2.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.K(widgetInfo)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 0x70 describe navigateToApp: 32 if l() is true, otherwise 16. Example: changed = 0, K
    // true, l false gives dirty = 4 or 16 = 20.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.l(navigateToApp)) 32 else 16)
    }
    // Skips only when the masked bits equal 18 (2 from widgetInfo plus 16 from navigateToApp) and
    // s() is true. With dirty = 20, the mask gives 16, so the body runs.
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.z()
    } else {
        val context = restartComposer.u(V2.i_2.b_4) as Context
        val modifier = d3.t_2(i3.c_2.c_3.a).c(
            d3.k_2(i3.c_2.c_3.a)
        )

        // keeps the click handler until navigateToApp changes
        restartComposer.e(-925327876)
        // Reads the 32 bit set above. It is not a fresh K() call.
        val navigateChanged = (dirty and 0x70) == 32
        var onClick = restartComposer.f()
        // The handler is rebuilt when that bit is set or when the slot still holds the sentinel
        // P0.l_2.a_2.a. The cast below relies on this slot only ever holding such a lambda.
        if (navigateChanged || onClick === P0.l_2.a_2.a) {
            onClick = { navigateToApp() }
            restartComposer.D(onClick)
        }
        // Closes the e(-925327876) call above. Keep the two paired when editing.
        restartComposer.Y(false)

        // The whole area takes onClick. WidgetContent below gets navigateToApp itself, not the
        // cached handler.
        d3.c_2.a(
            W2.b_2.a(modifier, onClick as () -> Unit, restartComposer),
            0,
            0,
            X0.b_2.b(
                restartComposer,
                1097306132,
                { column: d3.d_2, columnComposer: P0.l_2, _: Int ->
                    d3.c_2.a(
                        V2.c_2.a(
                            column.a(d3.t_2(i3.c_2.c_3.a)),
                            WidgetColors.cardBackground,
                        ),
                        1,
                        1,
                        X0.b_2.b(
                            columnComposer,
                            -1508557942,
                            NoTripGreeting(context, widgetInfo),
                        ),
                        columnComposer,
                        3072,
                        0,
                    )
                    d3.b_2.a(
                        column.a(d3.t_2(i3.c_2.c_3.a)),
                        d3.a_2.e,
                        X0.b_2.b(
                            columnComposer,
                            -1364045966,
                            WidgetContent(navigateToApp, context),
                        ),
                        columnComposer,
                        384,
                        0,
                    )
                },
            ),
            restartComposer,
            3072,
            6,
        )
    }

    // When c0() returns null, no re-run lambda is set. Otherwise the lambda re-calls this function
    // with the same arguments and changed or 1.
    val scope = restartComposer.c0()
    if (scope != null) {
        scope.d = { scopeComposer: P0.l_2, _: Int ->
            NoTripContent(widgetInfo, navigateToApp, scopeComposer, P0.M0_2.q(changed or 1))
        }
    }
}
