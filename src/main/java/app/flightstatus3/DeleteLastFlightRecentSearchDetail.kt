/*
 * Deletes the most recent search detail for the given flight or route through the flight status
 * repository.
 */
package app.flightstatus3

suspend fun deleteLastFlightRecentSearchDetail(
    viewModel: FlightStatusViewModel,
    flightOrRoute: String
) {
    viewModel.flightStatusUseCase.flightStatusRepository.deleteLastFlightRecentSearchDetail(
        flightOrRoute
    )
}
