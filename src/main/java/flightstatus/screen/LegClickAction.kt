/*
 * Turns a tap on a flight leg into a flight status detail request. It builds a one-flight request
 * from the leg's carrier, date, number and airports, then passes it to the navigate callback with
 * FLIGHT_STATUS_DETAIL.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import app.flightstatus2.FlightStatusRoute

class LegClickAction(
    private val leg: Leg,
    private val navigate: (FlightStatusRoute, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A disabled leg is ignored unless its flight number starts with "AI". A disabled leg with
        // a null number also returns, since null is not equal to "AI".
        if (leg.isDisabled && leg.flightNumber?.substring(0, 2) != "AI") return

        // Stays null when the leg has no local departure timestamp. Otherwise it is converted
        // using the yyyy-MM-dd and yyyyMMddHHmmss patterns.
        val formattedDate = leg.departureDateLocal?.let {
            DateUtils.convertTimestampToString(
                it,
                "yyyy-MM-dd",
                "yyyyMMddHHmmss"
            )
        }

        val flights = listOf(
            Flight(
                carrierCode = "AI",
                departureDate = formattedDate,
                flightNumber = leg.flightNumber?.replace("AI", "")?.trim(),
                origin = leg.departureCode,
                destination = leg.arrivalCode
            )
        )

        val request = FlightStatusRequest(flights = flights)
        navigate(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request)
    }
}
