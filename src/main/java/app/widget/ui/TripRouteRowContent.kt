/*
 * Lays out the route as departure code, 6 dp gap, weighted empty Row, 6 dp gap, arrival code; the
 * receiver is RowScope because defaultWeight is only available there.
 */
package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.Text
import app.ui.fonts.AirIndiaFonts
import com.solvotia.airindia.ui.features.widget.core.models.TripData

@Composable
@Suppress("FunctionName")
internal fun RowScope.TripRouteRowContent(data: TripData) {
    val departureCode = data.departureCode
    // Both codes share one style so the two ends of the route match.
    val codeStyle = AirIndiaFonts.SubtitleMedium
    Text(
        text = departureCode,
        style = codeStyle
    )
    // The weighted Row takes whatever width remains after both codes and the 12 dp of spacers,
    // which pushes the arrival code to the row's end.
    Spacer(modifier = GlanceModifier.width(6.dp))
    // Flexible connector between the departure and arrival codes
    Row(
        modifier = GlanceModifier.defaultWeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {}
    Spacer(modifier = GlanceModifier.width(6.dp))
    Text(
        text = data.arrivalCode,
        style = codeStyle
    )
}
