/*
 * Lays out the no-trip text beside a 44 dp button: the weighted Column takes the width left over
 * after the button, so the button sits at the row's end.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.size
import app.ui.compose.IconButton

@Composable
@Suppress("FunctionName")
internal fun RowScope.NoTripButtonRowContent(
    navigateToApp: () -> Unit,
    context: Context,
) {
    Column(
        modifier = GlanceModifier.defaultWeight(),
        horizontalAlignment = Alignment.Start
    ) {
        NoTripLabelsContent(context)
    }

    BookFlightButton(navigateToApp)
}

@Composable
@Suppress("FunctionName")
private fun BookFlightButton(navigateToApp: () -> Unit) {
    // Keyed on navigateToApp, the wrapper lambda is reused across recompositions and rebuilt only
    // when a different callback is passed in.
    val onClick = remember(navigateToApp) { { navigateToApp() } }
    IconButton(
        modifier = GlanceModifier.size(44.dp),
        onIconClick = onClick
    )
}
