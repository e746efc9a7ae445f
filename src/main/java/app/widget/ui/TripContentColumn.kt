/*
 * Puts TripDetailsContent in a full-width Column with 12 dp side padding, so the route row, spacer
 * and time row it emits stack vertically.
 */
package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.solvotia.airindia.ui.features.widget.core.models.TripData

@Composable
@Suppress("FunctionName")
internal fun TripContentColumn(
    data: TripData
) {
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp)
    ) {
        TripDetailsContent(data)
    }
}
