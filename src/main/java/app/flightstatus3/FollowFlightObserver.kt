/*
 * Mirrors the repository's follow state for one flight into the UI state, so the followed flag
 * tracks every value the observer emits.
 */
package app.flightstatus3

import kotlinx.coroutines.flow.update

suspend fun followFlightObserver(
    viewModel: FlightStatusViewModel,
    flightId: String
) {

    // collect suspends the caller until this flow completes, so the function keeps running for as
    // long as the observation lasts.
    viewModel.flightStatusUseCase.flightStatusRepository.isFollowObserver(flightId)
        .collect { isFlightFollow ->

            viewModel.mutableUiState.update { currentState ->
                currentState.copy(
                    isFlightFollowed = isFlightFollow
                )
            }
        }
}
