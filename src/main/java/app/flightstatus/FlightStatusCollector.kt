/*
 * Saves successful flight-status results to storage and drops every other status. Each flight is
 * stamped with the current time, then the list goes to insertFlightData under the first requested
 * flight's number, using its departure date if set and otherwise its arrival date. It collects the
 * flow from tokenFlightStatusCoroutine and forwards nothing further.
 */
package app.flightstatus

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

/**
 * The request keeps its original origin and destination, and the storage key is built from its
 * dates and flight number.
 */
class FlightStatusCollector(

    private val request: FlightStatusRequest,
    private val useCase: FlightStatusUseCaseImpl

) : FlowCollector<Resource<List<Flight>>> {

    override suspend fun emit(value: Resource<List<Flight>>) {

        if (value.status != Status.SUCCESS)
            return

        // An empty or null list gives null here, so the check is skipped and the list is still
        // stored.
        val flight = value.data?.firstOrNull()

        // nothing is stored when the first flight lacks its times or airport codes
        if (flight != null) {
            // The updated time wins over the scheduled one.
            val depTime = flight.origin?.updatedDepartureLocalTime
                ?: flight.origin?.departureLocalTime
                ?: return

            val arrTime = flight.destination?.updatedArrivalLocalTime
                ?: flight.destination?.arrivalLocalTime
                ?: return

            val depCode = flight.origin?.airportCode ?: return
            val arrCode = flight.destination?.airportCode ?: return

        }

        // The calendar is read once per flight, so stamps in one list can differ by a few
        // milliseconds; a null list stays null.
        val list = value.data?.map {
            // Each flight is stamped with the current time.
            it.copy(lastUpdatedLocalTime = Calendar.getInstance().timeInMillis)
        }

        // The departure date takes precedence: when it is set, the data is stored as "departure"
        // and the return skips the arrival branch.
        val date = request.flights?.firstOrNull()?.departureDate

        if (date != null) {

            // A missing flight number ends emit without storing under either date.
            val tail = request.flights?.firstOrNull()?.flightNumber ?: return

            // For flight number X1 and date D, the key is "X1-D-departure".
            useCase.insertFlightData(
                FlightData(
                    list,
                    request.flights?.firstOrNull()?.departureDate,
                    Calendar.getInstance().timeInMillis,
                    "departure",
                    "$tail-${request.flights?.firstOrNull()?.departureDate}-departure",
                    tail
                )
            )
            return
        }

        if (request.flights?.firstOrNull()?.arrivalDate != null) {

            val tail = request.flights?.firstOrNull()?.flightNumber ?: return

            useCase.insertFlightData(
                FlightData(
                    list, request.flights?.firstOrNull()?.arrivalDate,
                    Calendar.getInstance().timeInMillis,
                    "arrival",
                    "$tail-${request.flights?.firstOrNull()?.arrivalDate}-arrival",
                    tail
                )
            )
        }
    }
}
