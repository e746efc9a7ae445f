package app.flightstatus.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.flight.drawDashedLine

/**
 * The dashed path between two airports of a flight row; [stops] dashed segments more are drawn for
 * each stop on the way (0 for a direct flight).
 */
@Composable
fun FlightPathLine(modifier: Modifier = Modifier, stops: Int = 0) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        repeat(stops.coerceAtLeast(0) + 1) {
            drawDashedLine(Modifier.weight(1f).fillMaxWidth())
        }
    }
}
