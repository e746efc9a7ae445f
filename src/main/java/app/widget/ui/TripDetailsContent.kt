/*
 * Builds the trip details: a full-width route row from TripRouteRowContent, a 15 dp gap, then
 * TimeAirportRow with the departure time, departure code and terminal.
 */
package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import app.ui.compose.TimeAirportRow
import com.solvotia.airindia.ui.features.widget.core.models.TripData

@Composable
@Suppress("FunctionName")
internal fun TripDetailsContent(
    data: TripData
) {
    // This Row supplies the RowScope that TripRouteRowContent requires for its weighted connector.
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TripRouteRowContent(data)
    }
    Spacer(modifier = GlanceModifier.height(15.dp))
    // The departure code passed here is the same value shown as the route's left-hand code.
    TimeAirportRow(
        modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
        time = data.departureTime,
        airportCode = data.departureCode,
        terminal = data.terminal
    )
}
