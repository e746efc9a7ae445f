package flightstatus.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData

/**
 * One followed flight in the followed-flights list: a flight card per leg, in departure order,
 * numbered from 1 as showFlightCard counts them (a null leg list still gives one card); each tap
 * is tracked as a followed-flight click before the card opens the flight.
 */
@Composable
fun FollowedFlightCard(flightData: FlightData, context: Context, onCardClick: (FlightStatusRequest) -> Unit) {
    val count = flightData.flights?.size ?: 1
    val sorted = flightData.copy(flights = flightData.flights?.sortedWith(FlightOriginTimeComparator<Any>()))
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (index in 1..count) showFlightCard(sorted, Modifier, index, count, FollowFlightRequestHandler(context, onCardClick))
    }
}
