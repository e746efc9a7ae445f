package app.renredor

import kotlinx.coroutines.flow.update

/**
 * Collects the airports stored in the local database and writes each emitted list into the UI state.
 */
class AirportListFromDbRoutine(private val viewModel: RenreDorViewModel) {

    /**
     * Suspends for as long as the airport flow keeps emitting, and each emitted list replaces the
     * previous one in the state.
     */
    suspend fun execute() {
        viewModel.appUseCaseProvider.getAllAirports().collect { airportList ->
            viewModel.mutableUiState.update { it.copy(airportList = airportList.filterNotNull()) }
        }
    }
}
