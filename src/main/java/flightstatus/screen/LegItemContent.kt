/*
 * Renders one leg of a trip as a full-width flight card, reading the leg by index and wiring in a
 * click action built from that leg and the callback.
 */
package flightstatus.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flightstatus.ui.flightCard
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg

@Composable
internal fun LegItemContent(
    legs: List<Leg>,
    index: Int,
    onLegClick: (FlightStatusRoute, Any?) -> Unit
) {
    // index must lie within legs or this throws.
    val leg = legs[index]
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        // remember keys on both leg and onLegClick, so the action is rebuilt only when either one
        // changes.
        val onClick = remember(leg, onLegClick) { LegClickAction(leg, onLegClick) }
        val disabled = leg.isDisabled
        flightCard(
            leg.flightNumber.toString(),
            leg.departureCode.toString(), leg.departure.toString(),
            leg.arrivalCode.toString(),
            leg.arrival.toString(),
            leg.arrivalDateUtc.toString(),
            leg.departureDateUtc.toString(),
            onClick,
            disabled,
            showToast = true
        )
    }
}
