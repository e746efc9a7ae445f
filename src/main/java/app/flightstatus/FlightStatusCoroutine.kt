package app.flightstatus

import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest

/**
 * The stored record is keyed by the original request, not the stripped copy sent to the fetch.
 */
internal suspend fun FlightStatusUseCaseImpl.flightStatusCoroutine(request: FlightStatusRequest) {

    // Origin and destination are cleared on every flight before fetching.
    val flights =
        request.flights?.map { it.copy(origin = null, destination = null) }

    val updatedRequest = request.copy(flights = flights)

    // results are stored under the dates and flight number of the original request
    tokenFlightStatusCoroutine(updatedRequest)
        .collect(
            FlightStatusCollector(
                request,
                useCase = this@flightStatusCoroutine
            )
        )
}
