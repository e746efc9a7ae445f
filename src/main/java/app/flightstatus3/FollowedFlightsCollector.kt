package app.flightstatus3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FollowedFlightsCollector(private val viewModel: FlightStatusViewModel) {
    suspend fun CoroutineScope.collectFollowedFlights() {
            // This suspends while the flow emits, and each emission re-sorts the list and replaces
            // followedFlightsList.
            viewModel.flightStatusUseCase.repository.getAllFollowedFlights().collect { flights ->
                val sortedFlights = flights.sortedWith(ContactAlertConfirmAction())
                viewModel.mutableUiState.update {
                    it.copy(
                        followedFlightsList = sortedFlights
                    )
                }
            }
    }
}
