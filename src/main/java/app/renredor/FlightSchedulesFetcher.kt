/*
 * Turns a flight schedule request for one origin, destination and date into UI state on the shared
 * view model. It collects the flow from the view model's use case and maps each emission's status
 * onto the view model's mutable state, and fetch suspends until that flow stops emitting.
 */
package app.renredor

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.update

class FlightSchedulesFetcher(
    private val viewModel: RenreDorViewModel,
    private val originCode: String,
    private val destinationCode: String,
    private val travelDate: String
) {
    suspend fun fetch() {
        viewModel.flightStatusUseCaseProvider
            .getFlightScheduleWithToken(originCode, destinationCode, travelDate)
            .collect { response ->
                when (response.status) {
                    // Success clears the loading flag and any earlier error, so the schedule is
                    // shown on its own.
                    Status.SUCCESS -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null, flightScheduleResponse = response.data) }

                    Status.ERROR ->
                        viewModel.mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = viewModel.application.getString(R.string.error_something_went_wrong),
                                flightScheduleResponse = null
                            )
                        }

                    // Loading also drops an earlier schedule, and any other status leaves the
                    // state untouched.
                    Status.LOADING ->
                        viewModel.mutableUiState.update {
                            it.copy(
                                isLoading = true,
                                errorMessage = null,
                                flightScheduleResponse = null
                            )
                        }

                    else -> {}
                }
            }
    }
}
