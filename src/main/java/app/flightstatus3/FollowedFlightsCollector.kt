package app.flightstatus3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FollowedFlightsCollector(private val viewModel: FlightStatusViewModel) {
    suspend fun CoroutineScope.collectFollowedFlights() {
            // This suspends while the flow emits, and each emission re-sorts the list by first departure and replaces
            // followedFlightsList.
            viewModel.flightStatusUseCase.flightStatusRepository.getAllFollowedFlights().collect { flights ->
                val sortedFlights = flights.sortedWith(compareBy { it.flights?.firstOrNull()?.origin?.departureLocalTime })
                viewModel.mutableUiState.update {
                    it.copy(
                        followedFlights = sortedFlights
                    )
                }
            }
    }
}
