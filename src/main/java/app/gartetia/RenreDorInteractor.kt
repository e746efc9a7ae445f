/*
 * Drives the dining-experience screen from a Hilt RenreDorViewModel, partly by writing its
 * mutableUiState directly. On first composition it launches the airport load and seeds state from
 * the legs passed in: one leg opens the menu detail and starts a menu fetch, while several legs
 * open a listing of trip items. A second effect collects upcoming trips for as long as the
 * composable stays composed. Screen callbacks either write the state or launch routines in
 * viewModelScope, while a refresh dialog replaces the whole screen during progress.
 */
package app.gartetia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.renredor.AirportListFromDbRoutine
import app.renredor.RenreDorViewModel
import app.renredor.FlightMenuRoutine
import app.renredor.FlightSchedulesFetcher
import app.renredor.PnrFlightStatusCoroutine
import app.renredor.UpcomingTripsCollector
import app.renredor.ui.RenreDorScreen
import app.mytrip.interactor.BackNavRoute
import textutil.concat
import app.ui2.renderSection
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightScheduleRequest
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.toPnrTripItem
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.navigation.NavController

/**
 * A null list skips all state seeding, and a null onBackNavRoute is one of the conditions for
 * showing the refresh dialog.
 */
@Composable
fun RenreDorInteractor(
    baseUIState: BaseUIState,
    list: List<Legs>? = null,
    onMenuRoute: ((MenuRoute, Any?) -> Unit)? = null,
    onHomeRoute: ((HomeRoute, Any?) -> Unit)? = null,
    onBackNavRoute: ((BackNavRoute, Any?) -> Unit)? = null,
    updateBaseUIState: (BaseUIState) -> Unit,
    isRefreshing: Boolean = false,
    navController: NavController? = null
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val renreDorViewModel: RenreDorViewModel =
        hiltViewModel<RenreDorViewModel>()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // reads here may lag until the screen is visible again.
    val uiState by renreDorViewModel.uiState.collectAsStateWithLifecycle()
    var showRefreshDataDialog: Boolean by remember { mutableStateOf(false) }
    // Keyed on showProgress, so the flag is recomputed on each change. For example, with a legs
    // list, no back route and showProgress true, the dialog shows; once progress turns false it
    // hides.
    LaunchedEffect(uiState.showProgress) {
        showRefreshDataDialog = list != null && onBackNavRoute == null && uiState.showProgress
    }

    // The Unit key runs this block once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // Launched in viewModelScope rather than the effect's scope, so the airport load keeps
        // running if this composable leaves composition.
        renreDorViewModel.viewModelScope.launch {
            AirportListFromDbRoutine(renreDorViewModel).execute()
        }
        // An empty list, like a null one, leaves the state untouched.
        list?.let { legsList ->
            if (legsList.isNotEmpty()) {
                // Only the first leg feeds the request. flightNumber stays null unless both
                // airlineCode and flightNumber are non-empty.
                val flightMenuRequest: FlightMenuRequest = FlightMenuRequest(
                    flightNumber = legsList.firstOrNull()?.let {
                        if (!it.airlineCode.isNullOrEmpty() && !it.flightNumber.isNullOrEmpty()) concat(
                            it.airlineCode, it.flightNumber
                        ) else null
                    },
                    origin = legsList.firstOrNull()?.departureCode,
                    destination = legsList.firstOrNull()?.arrivalCode,
                    flightDate = DateUtils.convertTimestampToString(
                        legsList.firstOrNull()?.departureDate, "yyyy-MM-dd", "yyyyMMddHHmmss"
                    ),
                    cabinClass = legsList.firstOrNull()?.bookingClass
                )
                // The copy starts from the uiState read in this composition, so this branch always
                // sets isMultipleLeg to false and clears tripItemsList.
                if (legsList.size == 1) {
                    renreDorViewModel.mutableUiState.value =
                        uiState.copy(
                            tripItemsList = null,
                            isMultipleLeg = legsList.size > 1,
                            route = AppNavigationTarget.DINNING_EXPERIENCE_DETAIL,
                            data = flightMenuRequest,
                            selectedDepartureDate = legsList.firstOrNull()?.departureDate?.let {
                                // When departureDate is null, orEmpty makes both
                                // selectedDepartureDate and selectedTime empty strings.
                                DateUtils.convertTimestampToString(
                                    it, "dd MMM, yy", "yyyyMMddHHmmss"
                                )
                            }.orEmpty(),
                            selectedTime = legsList.firstOrNull()?.departureDate?.let {
                                DateUtils.convertTimestampToString(
                                    it, "HH:mm", "yyyyMMddHHmmss"
                                )
                            }.orEmpty(),
                        )
                    // The state, including route and data, is written before the menu fetch is
                    // launched.
                    renreDorViewModel.viewModelScope.launch {
                        FlightMenuRoutine(renreDorViewModel, flightMenuRequest).execute()
                    }
                } else {
                    // Here the size is at least 2, so isMultipleLeg is true and each leg becomes a
                    // trip item through toPnrTripItem.
                    renreDorViewModel.mutableUiState.value =
                        uiState.copy(
                            tripItemsList = legsList.map { it.toPnrTripItem() },
                            isMultipleLeg = legsList.size > 1
                        )
                    // The whole legs list travels as the route payload.
                    renreDorViewModel.updateRoute(
                        AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING, list
                    )
                }
            }
        }
    }

    // This collection runs in the effect's own scope, so it is cancelled when the composable
    // leaves composition, unlike the launches in viewModelScope.
    LaunchedEffect(Unit) {
        renreDorViewModel.flightStatusUseCaseProvider.upcomingTrips().collect(
            collector = UpcomingTripsCollector(renreDorViewModel)
        )
    }
    // Dismissing only clears the local flag; the effect keyed on showProgress can set it again on
    // the next progress change.
    if (showRefreshDataDialog) {
        renderSection(action = { showRefreshDataDialog = false })
    } else {
        // The loading overlay is drawn alongside the screen, not instead of it, and its action
        // does nothing.
        if (uiState.isOriginBasedDestinationLoading) {
            renderSection(action = {})
        }
        RenreDorScreen(
            baseUIState = baseUIState,
            uiState = uiState,
            updateBaseUIState = updateBaseUIState,
            menuNavigation = onMenuRoute,
            homeNavigation = onHomeRoute,
            onFlightSearchWithPnrButtonClicked = { refreshTripRequest ->
                val pnr: String = refreshTripRequest?.pnr.toString()
                val lastName: String = refreshTripRequest?.lastName.toString()
                renreDorViewModel.viewModelScope.launch {
                    // A null request or field gives the text "null" for pnr or lastName, because
                    // toString on a null receiver returns that text.
                    PnrFlightStatusCoroutine(renreDorViewModel, pnr, lastName).run()
                }
            },
            dinningExperienceNavigation = { targetRoutes, payload ->
                renreDorViewModel.updateRoute(targetRoutes, payload)
                // Ordinal 1 fetches flight schedules, ordinal 2 fetches the flight menu
                when (targetRoutes.ordinal) {
                    // The branch follows the declaration order of AppNavigationTarget, so
                    // reordering its entries changes which fetch runs. updateRoute has already run
                    // for every target, including those with no fetch.
                    1 -> {
                        // A null payload skips the schedule fetch; a non-null one must be a
                        // FlightScheduleRequest or the cast throws.
                        payload?.let {
                            val flightScheduleRequest = it as FlightScheduleRequest
                            val origin = flightScheduleRequest.origin
                            val destination = flightScheduleRequest.destination
                            val departureDate = flightScheduleRequest.departureDate
                            renreDorViewModel.viewModelScope.launch {
                                FlightSchedulesFetcher(
                                    renreDorViewModel, origin, destination, departureDate
                                ).fetch()
                            }
                        }
                    }

                    2 -> {
                        // There is no null check here: the payload must be a non-null
                        // FlightMenuRequest or the cast throws.
                        val flightMenuRequest = payload as FlightMenuRequest
                        renreDorViewModel.viewModelScope.launch {
                            FlightMenuRoutine(
                                renreDorViewModel, flightMenuRequest
                            ).execute()
                        }
                    }

                    else -> {
                        // No operation for other cases
                    }
                }
            },
            setRenreDorState = {
                renreDorViewModel.mutableUiState.value = it
            },
            updateRenreDorState = { newState ->
                newState?.let { state ->
                    renreDorViewModel.mutableUiState.update { state }
                }
            },
            onCabinClassSelectionChanged = { selectedMenuFromHome ->
                selectedMenuFromHome?.let {
                    // A null selection makes no menu request.
                    renreDorViewModel.getFlightMenuDetails(
                        it
                    )
                }
            },
            backNavigation = onBackNavRoute,
            showLoading = { isFromAirport ->
                renreDorViewModel.mutableUiState.update {
                    // This flag decides whether the overlay above RenreDorScreen is drawn.
                    it.copy(
                        isOriginBasedDestinationLoading = isFromAirport
                    )
                }
            },
            clearToAirport = {
                renreDorViewModel.mutableUiState.update {
                    // Only toAirport is cleared; the rest of routeTravelData is kept, and a null
                    // routeTravelData stays null.
                    it.copy(
                        routeTravelData = it.routeTravelData?.copy(
                            toAirport = null
                        )
                    )
                }
            },
            onStopOverSelected = { renreDorDetails ->
                val selectedMenuByCabin =
                    renreDorDetails.flightCabinClassWithMenuCode?.entries?.firstOrNull()?.value
                if (selectedMenuByCabin != null) {
                    // Only the first map entry's menu code is used, so which cabin is loaded
                    // depends on the map's iteration order. A null or empty map skips the fetch,
                    // but the state update below still runs.
                    renreDorViewModel.getFlightMenuDetails(
                        selectedMenuByCabin
                    )
                }
                renreDorViewModel.mutableUiState.update {
                    // cabinClassIndex goes back to 0 on every stop-over selection, whatever cabin
                    // was selected before.
                    it.copy(
                        selectedFlightDetails = renreDorDetails.flightListDetails,
                        cabinClassIndex = 0
                    )
                }
            },
            showBottomSheet = isRefreshing,
            navController = navController
        )
    }
}
