/*
 * Turns stored or fetched flight routes into one RenreDorDetails per leg and writes them into the
 * view model's mutable UI state. Each leg holds a map from cabin class to menu codes. The routine
 * reads the view model's use case, application, state and selectedJourneyStopOverIndex, so that
 * index must be set before execute is called. Every path ends with shouldFetchFlightMenu false,
 * and a null or empty fetch result leaves an error string in the state.
 */
package app.renredor

import renredor.usecase.RenreDorUseCaseImpl
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightListDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.isMenuAreEmpty
import kotlinx.coroutines.flow.update

/**
 * Builds the per-cabin menu codes of every leg of the requested flight and points the UI at the selected leg.
 *
 * If routes for the `(flightNumber, flightDate)` pair are stored locally they are used directly; otherwise the flight
 * menu is fetched over the network, saved, and the legs are built from the fetched data.
 * In both cases the menu details of the first cabin class of the selected leg are then requested.
 */
class FlightMenuRoutine(
    private val viewModel: RenreDorViewModel,
    private val request: FlightMenuRequest
) {

    suspend fun execute() {
        val api = viewModel.renreDorUseCase
        // Reassigned for each cached route inside the map below, so it holds the map of the route
        // currently being converted.
        var cabinClassMap: LinkedHashMap<FlightCabinClass, List<String>>? = null
        // Looks up routes for the request's flight number and date; a non-empty result skips the
        // network call entirely.
        val cachedRoutes = api.searchFlightRoutes(request.flightNumber, request.flightDate)
        if (cachedRoutes.isNotEmpty()) {
            // Produces one entry per leg in the same order as the cached routes. Each route's
            // nested menu codes are flattened to strings per cabin class.
            val details = cachedRoutes.map { route ->
                cabinClassMap = RenreDorUseCaseImpl.buildCabinClassMap(
                    firstClassCourseList = api.flattenToStrings(route.firstClassMenuCode),
                    businessClassCourseList = api.flattenToStrings(route.businessClassMenuCode),
                    premiumEconomyClassCourseList = api.flattenToStrings(route.premiumEconomyClassMenuCode),
                    economyClassCourseList = api.flattenToStrings(route.economyClassMenuCode)
                )

                RenreDorDetails(
                    flightListDetails = FlightListDetails(
                        flightNumber = route.flightNumber,
                        arrivalCode = route.destination,
                        departureCode = route.origin
                    ),
                    flightCabinClassWithMenuCode = cabinClassMap
                )
            }
            // The stop-over index selects the leg, so on a two-leg journey index 1 picks the
            // second leg.
            viewModel.mutableUiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    selectedFlightDetails = details[viewModel.uiState.value.selectedJourneyStopOverIndex].flightListDetails,
                    shouldFetchFlightMenu = false,
                    renreDorDetailsList = details
                )
            }
            // Request the menu details of the first cabin class of the selected flight.
            viewModel.uiState.value.renreDorDetailsList
                ?.filter { it.flightListDetails == viewModel.uiState.value.selectedFlightDetails }
                ?.firstOrNull()
                ?.flightCabinClassWithMenuCode
                ?.entries?.firstOrNull()?.value
                ?.let { viewModel.getFlightMenuDetails(it) }
        } else {
            // Collects status emissions until the repository's flow completes. Execution does not
            // reach the final update below until then.
            api.renreDorRepository.fetchFlightMenu(request = request).collect {
                when (it.status) {
                    // Shows loading and clears any previous error. The fetch flag is already
                    // cleared here, on the first emission.
                    Status.LOADING -> {
                        viewModel.mutableUiState.update { state ->
                            state.copy(
                                isLoading = true,
                                errorMessage = null,
                                shouldFetchFlightMenu = false
                            )
                        }
                    }
                    Status.SUCCESS -> {
                        // Both a null payload and an empty route list count as a failed retrieval,
                        // and any previous leg list is dropped.
                        if (it.data?.data.isNullOrEmpty()) {
                            viewModel.mutableUiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    errorMessage = viewModel.application.getString(R.string.vacation_details_error_retrieving_details),
                                    shouldFetchFlightMenu = false,
                                    renreDorDetailsList = null
                                )
                            }
                        } else {
                            // Persists the non-null routes together with the originating request
                            // before the UI state is built from them.
                            api.saveMenuData(
                                menuResponseData = it.data?.data?.filterNotNull(),
                                menuRequest = request
                            )
                            // Null routes are dropped, so the leg list can be shorter than the raw
                            // response. These response fields use the plural menuCodes names,
                            // unlike the cached route fields.
                            val details = it.data?.data?.filterNotNull()?.map { route ->
                                val legCabinClassMap = RenreDorUseCaseImpl.buildCabinClassMap(
                                    firstClassCourseList = api.flattenToStrings(route.firstClassMenuCodes),
                                    businessClassCourseList = api.flattenToStrings(route.businessClassMenuCodes),
                                    premiumEconomyClassCourseList = api.flattenToStrings(route.premiumEconomyClassMenuCodes),
                                    economyClassCourseList = api.flattenToStrings(route.economyClassMenuCodes)
                                )
                                RenreDorDetails(
                                    flightListDetails = FlightListDetails(
                                        flightNumber = route.flightNumber,
                                        arrivalCode = route.destination,
                                        departureCode = route.origin
                                    ),
                                    flightCabinClassWithMenuCode = legCabinClassMap
                                )
                            }
                            // A list that the isMenuAreEmpty check reports as having no menus is
                            // handled like an empty response: error shown and the list cleared.
                            if (details.isMenuAreEmpty()) {
                                viewModel.mutableUiState.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        errorMessage = viewModel.application.getString(R.string.vacation_details_error_retrieving_details),
                                        shouldFetchFlightMenu = false,
                                        renreDorDetailsList = null
                                    )
                                }
                            } else {
                                viewModel.mutableUiState.update {
                                    // The selected leg is taken by the same stop-over index as in
                                    // the cached path.
                                    it.copy(
                                        isLoading = false,
                                        errorMessage = null,
                                        selectedFlightDetails = details?.get(viewModel.uiState.value.selectedJourneyStopOverIndex)?.flightListDetails,
                                        shouldFetchFlightMenu = false,
                                        renreDorDetailsList = details
                                    )
                                }
                                // This reads the list back from uiState, so it depends on the
                                // update above having run first. If no leg equals the selected
                                // details, or its map is null or empty, no menu request is made.
                                // Otherwise the first map entry in insertion order supplies the
                                // codes.
                                viewModel.uiState.value.renreDorDetailsList
                                    ?.filter { it.flightListDetails == viewModel.uiState.value.selectedFlightDetails }
                                    ?.firstOrNull()
                                    ?.flightCabinClassWithMenuCode
                                    ?.entries?.firstOrNull()?.value
                                    ?.let { viewModel.getFlightMenuDetails(it) }
                            }
                        }
                    }
                    // Unlike the empty-success branch, an error keeps whatever renreDorDetailsList
                    // was already in the state and only sets the message.
                    Status.ERROR -> {
                        viewModel.mutableUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                errorMessage = viewModel.application.getString(R.string.vacation_details_error_retrieving_details),
                                shouldFetchFlightMenu = false
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }

        // Runs after both the cached path and the completed network collection, so the fetch flag
        // ends false whichever branch ran.
        viewModel.mutableUiState.update { it.copy(shouldFetchFlightMenu = false) }
    }
}
