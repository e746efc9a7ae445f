/*
 * Loads flight schedules for a route and local departure date and mirrors each resource state into
 * the UI state. LOADING, SUCCESS and ERROR each set the loading flag, error message and schedule
 * response together, so the three fields never disagree. Collection runs inside the caller's
 * coroutine until the use case flow completes.
 */
package app.flightstatus3

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.update

/**
 * The codes and date string go to the use case unchanged; no validation happens here.
 */
suspend fun getFlightSchedules(
    viewModel: FlightStatusViewModel,
    fromCode: String,
    toCode: String,
    departureDateLocal: String
) {

    viewModel.flightStatusUseCase.getFlightScheduleWithToken(
        fromCode,
        toCode,
        departureDateLocal
    ).collect { resource ->

        when(resource.status) {

            // Clearing the previous response and error here keeps stale schedules from showing
            // while a new request is in flight.
            Status.LOADING -> {

                viewModel.mutableUiState.update {

                    it.copy(
                        isLoading = true,
                        errorMessage = null,
                        flightScheduleResponse = null
                    )
                }
            }

            Status.SUCCESS -> {

                viewModel.mutableUiState.update {

                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        flightScheduleResponse = resource.data
                    )
                }
            }

            // The resource's own message is ignored, and the user sees a generic localized string
            // instead.
            Status.ERROR -> {

                viewModel.mutableUiState.update {

                    it.copy(
                        isLoading = false,
                        errorMessage = viewModel.application.getString(
                            R.string.something_went_wrong_please_try_again
                        ),
                        flightScheduleResponse = null
                    )
                }
            }
        }
    }
}
