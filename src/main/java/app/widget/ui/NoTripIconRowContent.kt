/*
 * Outer row of the no-trip card: it fills the available width and height with 20 dp side padding
 * and no vertical padding, centres its content vertically, and gives NoTripCardRowContent the
 * RowScope it needs for its weighted Row.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData

@Composable
@Suppress("FunctionName")
internal fun NoTripIconRowContent(
    context: Context,
    data: NoTripData
) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NoTripCardRowContent(context, data)
    }
}
