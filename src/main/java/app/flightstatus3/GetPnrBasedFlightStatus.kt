/*
 * Looks up a booking's flight status by PNR and last name and turns the result into UI state and a
 * route choice. While it loads it clears the trip list and the leg flags. On success it stores the
 * trips and then either routes to the legs list for multi-leg bookings or builds a single-flight
 * request from the first leg, fetches its status and routes to the detail screen. An API error
 * message stops the flow before any routing. Null emissions are skipped.
 */
package app.flightstatus3

import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import kotlinx.coroutines.flow.update

suspend fun getPnrBasedFlightStatus(
    viewModel: FlightStatusViewModel,
    pnr: String,
    lastName: String
) {

    // Set before collecting, so the spinner shows even before the flow's first emission.
    viewModel.mutableUiState.update {

        it.copy(
            isLoading = true
        )
    }

    viewModel.flightStatusUseCase.getFlightStatusFlowByPnr(
        pnr,
        lastName
    ).collect { emitted ->
        val resource = emitted ?: return@collect

        when(resource.status) {

            Status.LOADING -> {

                viewModel.mutableUiState.update {

                    it.copy(
                        isLoading = true,
                        errorMessage = null,
                        tripItemsList = null,
                        isMultipleLeg = false,
                        isAllLegDisabled = false
                    )
                }
            }

            Status.SUCCESS -> {

                // Read before the update so the early return below can act on it even if the state
                // write changes.
                val errorMessage = resource.data?.errorMessage

                resource.data?.let { apiData ->

                    viewModel.mutableUiState.update {

                        // the state's first flag is cleared as well
                        it.copy(
                            false,
                            isLoading = false,
                            tripItemsList = apiData.tripItemsList,
                            isMultipleLeg = apiData.isMultipleLegsPresent,
                            isAllLegDisabled = apiData.isAllLegDisabled,
                            errorMessage = apiData.errorMessage
                        )
                    }
                }

                // A non-blank API error is already stored in state, so no route is set. If data
                // was null, the error is null too, and the code falls through to routing.
                if (!errorMessage.isNullOrBlank()) {
                    return@collect
                }

                // Reads the state just written above. When data was null, it reads whatever the
                // earlier LOADING step or a prior state left here.
                if (viewModel.uiState.value.isMultipleLeg) {

                    viewModel.setFlightStatusRoute(
                        flightStatusRoute = FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING,
                        data = null,
                        hasNavigate = false
                    )

                } else {

                    // Built only from the first leg of the first trip item. For example, flight
                    // number "AI 101" becomes "101", because every "AI" is removed and the result
                    // is trimmed. A null or empty trip list, or null legs, gives null. Empty legs
                    // still build a request whose fields are all null.
                    val item = viewModel.uiState.value
                        .tripItemsList
                        ?.firstOrNull()
                        ?.legs
                        ?.let { legs ->

                            FlightStatusRequest(
                                flights = listOf(

                                    Flight(
                                        carrierCode = "AI",
                                        departureDate = DateUtils.convertTimestampToString(
                                            legs.firstOrNull()?.departureDateLocal,
                                            "yyyy-MM-dd",
                                            "yyyyMMddHHmmss",
                                        ),
                                        flightNumber = legs.firstOrNull()?.flightNumber
                                            ?.replace("AI", "")?.trim(),
                                        origin = legs.firstOrNull()?.departureCode,
                                        destination = legs.firstOrNull()?.arrivalCode
                                    )
                                )
                            )
                        }

                    if (item != null) {

                        // The status fetch is requested before the detail route is recorded, and
                        // the same request object is passed as the route data.
                        viewModel.fetchFlightStatus(
                            flightStatusRequest = item
                        )

                        viewModel.setFlightStatusRoute(
                            flightStatusRoute = FlightStatusRoute.FLIGHT_STATUS_DETAIL,
                            data = item,
                            hasNavigate = false
                        )
                    }
                }
            }

            // Stores the resource message and drops the trip list. isMultipleLeg and
            // isAllLegDisabled keep their previous values.
            Status.ERROR -> {

                viewModel.mutableUiState.update {

                    // the state's first flag is cleared as well
                    it.copy(
                        false,
                        isLoading = false,
                        errorMessage = resource.message,
                        tripItemsList = null
                    )
                }
            }
        }
    }
}
