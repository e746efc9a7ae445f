/*
 * Draws one followed-flight entry in a lazy list. It takes the entry at the given index and orders
 * its inner flights with FlightOriginTimeComparator. It then emits one flight card per inner
 * flight through listItems, and each card's click goes through FollowFlightRequestHandler.
 */
package flightstatus.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.flightstatus.ui.listItems
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData

class FollowedFlightsItemContent(private val flights: List<FlightData>, private val context: Context, private val onFlightClick: (FlightStatusRequest) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val flight = flights[index]
        // A null inner-flight list still yields one card, and three inner flights yield three
        // cards.
        val flightsSize = flight.flights?.size ?: 1
        val updatedFlight = flight.copy(flights = flight.flights?.sortedWith(FlightOriginTimeComparator()))
        listItems(flightsSize, content = { modifier, index ->
            val handler = FollowFlightRequestHandler(context, onFlightClick)
            updatedFlight.showFlightCard(modifier, index, flightsSize, handler)
        })
    }
}
