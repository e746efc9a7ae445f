/*
 * Looks up the origin and destination airports as two flows and combines them. Once both have
 * emitted, every new value from either flow writes the latest pair into the departure and arrival
 * fields of uiState.
 */
package app.calmeno.location

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class AirportDetailsCoroutine(
    private val viewModel: CaltaRixViewModel,
    private val originCode: String,
    private val destinationCode: String
) {

    suspend fun run() {
        combine(
            viewModel.appUseCaseProvider.findAirport(originCode),
            viewModel.appUseCaseProvider.findAirport(destinationCode)
        ) { departure, arrival -> departure to arrival }
            .collect { (departureDetails, arrivalDetails) ->
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        departedAirportDetails = departureDetails,
                        arrivalAirportDetails = arrivalDetails
                    )
                }
            }
    }
}
