package app.flightstatus3

import app.flightstatus.DepartureTimeComparator
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.generateFlightId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flight status by flight number: the use case asks the server and answers from the stored copy;
 * the flights become the screen's cards. A search the user typed is remembered; with followFlight
 * the screen keeps watching the follow flag of the flight. A refresh keeps the cards on screen.
 */
internal suspend fun FlightStatusFetch(
    request: FlightStatusRequest,
    viewModel: FlightStatusViewModel,
    followFlight: Boolean,
    refresh: Boolean,
    autoDetected: Boolean
) = coroutineScope {
    viewModel.mutableUiState.update {
        it.copy(isLoading = !refresh, isError = false, errorMessage = null)
    }
    val result = viewModel.flightStatusUseCase.getCachedFlightStatus(request)
    val asked = request.flights?.firstOrNull()
    if (result.status == Status.SUCCESS) {
        val cards = viewModel.flightStatusUseCase.mapFlightsToUIData(result.data, request)
        val flightId = asked?.generateFlightId()
        val wifi = viewModel.hasWifiAvailable(cards)
        viewModel.mutableUiState.update {
            it.copy(
                isLoading = false,
                isWaitingForApiRefresh = false,
                flightStatusUIData = cards,
                currentFlightDetailId = flightId,
                lastUpdateTime = System.currentTimeMillis(),
                hasWifiAccess = wifi
            )
        }
        if (!refresh && !autoDetected && asked?.flightNumber != null) {
            // a search by number alone is remembered under the route the flight flies
            val legs = result.data.orEmpty().sortedWith(DepartureTimeComparator())
            RecentFlightInserter(
                viewModel,
                RecentFlightStatus(
                    recentID = "${asked.carrierCode}${asked.flightNumber}",
                    flightNumber = asked.flightNumber,
                    carrierCode = asked.carrierCode,
                    origin = asked.origin ?: legs.firstOrNull()?.origin?.airportCode,
                    destination = asked.destination ?: legs.lastOrNull()?.destination?.airportCode,
                    timeStamp = asked.departureDate ?: asked.arrivalDate,
                    isDeparting = if (asked.departureDate != null) 0 else 1,
                    updatedTime = DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss", true)
                )
            ).insert()
        }
        launch { with(WeatherUpdater(viewModel, cards)) { update() } }
        // one flight's follow flag at a time: the watch of the flight shown before stops
        if (followFlight && flightId != null) {
            viewModel.trackingJob?.cancel()
            viewModel.trackingJob = launch { followFlightObserver(viewModel, flightId) }
        }
    } else {
        viewModel.mutableUiState.update {
            // the stored copy answers an unknown flight with an empty message: the user is told none was found
            it.copy(isLoading = false, isWaitingForApiRefresh = false, isError = true,
                errorMessage = result.message?.ifEmpty { null } ?: viewModel.application.getString(R.string.no_flights_found))
        }
    }
}
