/*
 * Deletes expired tracker data by delegating to the view model's use case provider.
 */
package app.flightstatus3

suspend fun deleteExpiredTrackerData(viewModel: FlightStatusViewModel) {

    viewModel.caltaRixUseCaseProvider.deleteExpiredTrackerData()
}
