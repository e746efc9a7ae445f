/*
 * Composable entry point of the flight status feature. It gets the Hilt view model, runs
 * FlightStatusInitializer once with the deep-link inputs, and reloads recent searches from the
 * database whenever the recent-search value in state changes. While a data or legs deep link is
 * still loading it shows only a loader. Otherwise it builds callbacks and passes them, with the
 * current state, to FlightStatusScreen. Each callback either calls a view model method or writes
 * the view model's mutable UI state, so the screen changes state only through these callbacks.
 */
package app.flightstatus2

import app.syrirex.interactor.AEyeExternalRoute
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mytrip.interactor.BackNavRoute
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightScheduleRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiBlack
import components.SectionContainer
import kotlinx.coroutines.flow.update
import flightstatus.screen.FlightStatusScreen
import app.mytrip.interactor.NavigateHomeConfig
import app.flightstatus3.FlightStatusViewModel
import androidx.navigation.NavController

/**
 * The three deep-link parameters are read only by the initializer and the loader check; the route
 * handlers are passed through unchanged.
 */
@Composable
fun FlightStatusInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    deepLinkData: FlightStatusDeepLinkData? = null,
    deepLinkLegs: List<Legs>? = null,
    deepLinkFlightRequest: Flight? = null,
    menuRouteHandler: ((MenuRoute, Any?) -> Unit)? = null,
    homeRouteHandler: ((HomeRoute, Any?) -> Unit)? = null,
    flightStatusRouteHandler: ((FlightStatusRoute, Any?) -> Unit)? = null,
    externalBoardingPassHandler: ((ExternalBoardingPassRoute, Any?) -> Unit)? = null,
    aeyeExternalHandler: ((AEyeExternalRoute, Any?) -> Unit)? = null,
    backNavHandler: ((BackNavRoute, Any?) -> Unit)? = null,
    navController: NavController? = null
) {
    val viewModel: FlightStatusViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key means initialization runs once while this composable stays in the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        FlightStatusInitializer(viewModel, deepLinkData, deepLinkLegs, deepLinkFlightRequest).invoke()
    }
    // Keyed on recentFlightStatusSearch, so each new value reloads the stored recent searches.
    LaunchedEffect(uiState.value.recentFlightStatusSearch) {
        viewModel.getRecentFlightStatusDataFromDB()
    }
    // Only a data or legs deep link hides the screen behind the loader; a flight-request deep link
    // shows the screen at once, even while the loader flag is set.
    if (uiState.value.loader && (deepLinkLegs != null || deepLinkData != null)) {
        SectionContainer(false, onDismiss = FlightStatusEmptyAction)
    } else {
        val uiState2: FlightStatusUIState = uiState.value
        val hasDeepLinkData: Boolean = deepLinkData != null
        // For a null request, both pnr and lastName reach the view model as the text "null",
        // because toString is called on a null value.
        val onRefreshTrip: (RefreshTripRequest?) -> Unit = { request ->
            viewModel.getPnrBasedFlightStatus(request?.pnr.toString(), request?.lastName.toString())
        }
        val onFlightStatusRoute: (FlightStatusRoute, Any?) -> Unit = { route, data ->
            when (route) {
                // This branch fetches before recording the route.
                FlightStatusRoute.FLIGHT_STATUS_DETAIL -> {
                    // data must be a FlightStatusRequest; any other value, including null, makes
                    // the cast throw before anything is fetched.
                    viewModel.fetchFlightStatus(data as FlightStatusRequest)
                    viewModel.setFlightStatusRoute(route, data, false)
                }
                FlightStatusRoute.FLIGHT_SCHEDULE_LISTING -> {
                    // With null data, no schedules are fetched, but the route is still recorded.
                    if (data != null) {
                        val request = data as FlightScheduleRequest
                        viewModel.getFlightSchedules(request.origin, request.destination, request.departureDate)
                    }
                    viewModel.setFlightStatusRoute(route, data, false)
                }
                // Leaves the flow: navigates to "Home", popping up to and including the Home below.
                // No route is recorded, and with a null navController nothing happens.
                FlightStatusRoute.HOME -> {
                    navController?.navigate("Home", NavigateHomeConfig)
                }
                else -> viewModel.setFlightStatusRoute(route, data, false)
            }
        }
        // Callers must pass a non-null request, since the cast rejects null.
        val onFetchFlightStatus: (FlightStatusRequest?, Boolean) -> Unit = { request, isRefresh ->
            viewModel.fetchFlightStatus(request as FlightStatusRequest, isRefresh)
        }
        val onFlightStatusAction: (FlightStatusAction, Any?) -> Unit = { action, data ->
            when (action) {
                FlightStatusAction.BACK_ROUTE -> {
                    // These two fields are changed on the current state object in place, so no new
                    // state is emitted for the change itself; the following route update is what
                    // publishes it.
                    viewModel.mutableUiState.value.externalNavigation = null
                    viewModel.mutableUiState.value.externalNavData = null
                    // The current route is kept, or FLIGHT_STATUS when none is set. Data from a
                    // barcode scan is passed along with false, and otherwise the state's own data
                    // is passed again with true. A non-null data value of another type makes the
                    // cast throw.
                    val route = uiState.value.route ?: FlightStatusRoute.FLIGHT_STATUS
                    if ((data as BarcodeExtractedDetails?) != null) {
                        viewModel.setFlightStatusRoute(route, data, false)
                    } else {
                        viewModel.setFlightStatusRoute(route, uiState.value.data, true)
                    }
                }
                else -> {
                    // The first AEYE action, before the intro flag is saved, hides the bottom
                    // navigation and the toolbar, darkens the status bar and shows the
                    // walkthrough. After the flag is set, AEYE goes straight to setFlightStatus.
                    if (action == FlightStatusAction.AEYE && !viewModel.preferences.isInitialAEyeScannerIntroShown()) {
                        setBaseUIState(
                            baseUIState.copy(
                                bottomNavigationVisibility = false,
                                statusBarColor = AiBlack,
                                toolbarVisibility = false
                            )
                        )
                        viewModel.setFlightStatus(FlightStatusAction.A_EYE_SCAN_WALKTHROUGH, data)
                        viewModel.preferences.setInitialAEyeScannerIntroShown(true)
                    } else {
                        viewModel.setFlightStatus(action, data)
                    }
                }
            }
        }
        // Replaces the whole state unconditionally, whereas the next callback ignores a null
        // state.
        val onUpdateState: (FlightStatusUIState) -> Unit = { state ->
            viewModel.mutableUiState.value = state
        }
        val onUpdateStateIfPresent: (FlightStatusUIState?) -> Unit = { state ->
            if (state != null) {
                viewModel.mutableUiState.update { state }
            }
        }
        // Builds one text block per flight and joins them with blank lines. Each blank or missing
        // field becomes an empty line, not a label. Nothing happens without a context.
        val onShareFlightStatus: (List<FlightStatusUIData>, Context?) -> Unit = { flightStatusData, context ->
            if (context != null) {
                val shareText = flightStatusData.mapIndexed { index, flightStatus ->
                    val flightNumber = flightStatus.cardHeader?.flightNumber
                    val statusText = flightStatus.flightStatus?.takeIf { it.isNotBlank() }
                        ?.let { "Flight Status: " + flightStatus.flightStatus } ?: ""
                    val departure = flightStatus.departure
                    val from = departure?.cityName?.takeIf { it.isNotBlank() }?.let { "From: $it" } ?: ""
                    val departureAirportName = departure?.airportName?.takeIf { it.isNotBlank() } ?: ""
                    val departureAirportCode = departure?.airportCode?.takeIf { it.isNotBlank() } ?: ""
                    val departureTerminal = departure?.terminal?.takeIf { it.isNotBlank() }
                        ?.let { "Terminal: " + it.replace("Terminal", "") } ?: ""
                    val departureDate = departure?.date?.takeIf { it.isNotBlank() }?.let { "Departure: $it" } ?: ""
                    val departureTime = departure?.time?.takeIf { it.isNotBlank() }?.let { "Scheduled: $it" } ?: ""
                    val departureExpected = departure?.updatedDepartureLocalTime?.takeIf { it.isNotBlank() }
                        ?.let { "Expected: $it" } ?: ""
                    val arrival = flightStatus.arrival
                    val to = arrival?.cityName?.takeIf { it.isNotBlank() }?.let { "To: $it" } ?: ""
                    val arrivalAirportName = arrival?.airportName?.takeIf { it.isNotBlank() } ?: ""
                    val arrivalAirportCode = arrival?.airportCode?.takeIf { it.isNotBlank() } ?: ""
                    val arrivalTerminal = arrival?.terminal?.takeIf { it.isNotBlank() }
                        ?.let { "Terminal: " + it.replace("Terminal", "") } ?: ""
                    val arrivalDate = arrival?.date?.takeIf { it.isNotBlank() }?.let { "Arrival: $it" } ?: ""
                    val arrivalTime = arrival?.time?.takeIf { it.isNotBlank() }?.let { "Scheduled: $it" } ?: ""
                    val arrivalExpected = arrival?.updatedArrivalLocalTime?.takeIf { it.isNotBlank() }
                        ?.let { "Expected: $it" } ?: ""
                    // A link is added only when the flight number contains the carrier code; "AI
                    // 101" gives fno=101. The departure date is reformatted from yyyyMMdd to "dd
                    // MMM | yyyy", or left empty if conversion returns null.
                    val link = if (flightNumber != null && flightNumber.contains("AI")) {
                        val number = flightNumber.replace("AI", "").trim()
                        val date = DateUtils.convertTimestampToString(
                            departure?.date, "yyyyMMdd", "dd MMM | yyyy"
                        ) ?: ""
                        "https://www.carrier.example/in/en/manage/flight-status.html?page=fs&fno=" + number +
                            "&on=" + date + "&org=" + departure?.airportCode + "&des=" + arrival?.airportCode
                    } else {
                        ""
                    }
                    // Only the first entry is headed by its flight number.
                    val header = if (index == 0) flightStatus.cardHeader?.flightNumber + "\n" else ""
                    // The airport code is shown in parentheses only when it is not blank, so an
                    // unknown code leaves just the airport name.
                    val departureCodeText = departureAirportCode.takeIf { it.isNotBlank() }?.let { "($it)" } ?: ""
                    val arrivalCodeText = arrivalAirportCode.takeIf { it.isNotBlank() }?.let { "($it)" } ?: ""
                    ("\n        " + header + "\n        Departure information\n        " + from + "\n        " +
                        departureAirportName + " " + departureCodeText + "\n        " + departureTerminal +
                        "\n        " + departureDate + "\n        " + departureTime + "\n        " +
                        departureExpected + " \n        \n\n        Arrival information\n        " + to +
                        "\n        " + arrivalAirportName + " " + arrivalCodeText + "\n        " + arrivalTerminal +
                        "\n        " + arrivalDate + "\n        " + arrivalTime + "\n        " + arrivalExpected +
                        "\n        \n        " + statusText +
                        "\n\n        The current flight status can be found here: " + link + "\n        ")
                        .trimIndent()
                }.joinToString("\n\n")
                // The finished text and the context are handed to launchUrl.
                viewModel.appUseCaseProvider.launchUrl(context, shareText)
            }
        }
        // A null selection is passed on as null; otherwise the view model receives a mutable copy
        // of the selected items.
        val onDeleteSelectedRecentSearches: () -> Unit = {
            val items = uiState.value.selectedRecentSearchItemsToDelete?.toMutableList()
            viewModel.deleteMultipleRecentSearches(items)
        }
        val onUpdateNetworkError: (Boolean) -> Unit = { value ->
            viewModel.mutableUiState.update { it.copy(connectivityVisibility = value) }
        }
        val onUpdateApiRefreshStatus: (Boolean) -> Unit = { value ->
            viewModel.mutableUiState.update { it.copy(isWaitingForApiRefresh = value) }
        }
        val onDeleteRecentSearch: (String) -> Unit = { recentId ->
            viewModel.deleteRecentSearch(recentId)
        }
        val onShowLoadingInRoute: (Boolean) -> Unit = { value ->
            viewModel.mutableUiState.update { it.copy(isLoadingForRouteTab = value) }
        }
        // The destination is cleared in both the top-level route data and the search tab's route
        // data, so the two stay consistent; top-level route data that is null stays null.
        val onClearDestination: () -> Unit = {
            viewModel.mutableUiState.update { state ->
                state.copy(
                    routeTravelData = state.routeTravelData?.copy(toAirport = null),
                    searchFlightTabData = state.searchFlightTabData.copy(
                        routeTravelData = state.searchFlightTabData.routeTravelData.copy(toAirport = null)
                    )
                )
            }
        }
        val onFollowFlight: (String, Boolean) -> Unit = { flightId, isFollowed ->
            viewModel.updateFollowFlight(flightId, isFollowed)
        }
        // The copy is taken from the current state inside update, so changes made in between are
        // kept.
        val onTabSelected: (Int) -> Unit = { index ->
            viewModel.mutableUiState.update { state ->
                state.copy(
                    searchFlightTabData = state.searchFlightTabData.copy(selectedTabIndex = index)
                )
            }
        }
        val onRefreshFlightStatuses: () -> Unit = {
            viewModel.refreshFlightStatuses()
        }
        val onClearRouteData: () -> Unit = {
            viewModel.mutableUiState.update { it.copy(data = null) }
        }
        val onPnrSearchChange: (String, String) -> Unit = { pnr, lastName ->
            viewModel.mutableUiState.update {
                // A new SearchFlightTabData is built from only these two values, so every other
                // field of the tab data, such as the selected tab index, returns to its
                // constructor default.
                it.copy(searchFlightTabData = SearchFlightTabData(ticketNumberOrPNR = pnr, lastName = lastName))
            }
        }
        // Arguments are positional, so their order must match FlightStatusScreen's parameters;
        // setBaseUIState fills two separate parameters.
        FlightStatusScreen(
            baseUIState, uiState2, setBaseUIState, setBaseUIState, menuRouteHandler, homeRouteHandler,
            hasDeepLinkData, onRefreshTrip, onFlightStatusRoute, onFetchFlightStatus, onFlightStatusAction,
            onUpdateState, onUpdateStateIfPresent, onShareFlightStatus, aeyeExternalHandler, backNavHandler,
            onDeleteSelectedRecentSearches, onUpdateNetworkError, onUpdateApiRefreshStatus,
            onDeleteRecentSearch, onShowLoadingInRoute, onClearDestination, onFollowFlight, onTabSelected,
            onRefreshFlightStatuses, externalBoardingPassHandler, navController, onClearRouteData, onPnrSearchChange
        )
    }
}
