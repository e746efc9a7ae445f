package app.flightstatus3

suspend fun deleteMultipleRecentSearchDetail(
    viewModel: FlightStatusViewModel,
    ids: List<String?>?
) {

    // A null list skips the repository call entirely; null ids inside it are dropped.
    ids?.let {

        viewModel.flightStatusUseCase.flightStatusRepository.deleteMultipleFlightSearchDetails(it.filterNotNull())
    }
}
