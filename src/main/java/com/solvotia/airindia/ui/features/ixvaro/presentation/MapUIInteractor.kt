/*
 * Runs the map-based flight search screen: it gets MapViewModel and CoreViewModel, collects the
 * map state and hands it to FlightSearchThroughMapScreen, with callbacks that mostly forward to
 * view-model methods. Startup effects load the "DEL" airport detail and the class types, then
 * choose which airport the markers centre on. Other effects pass connectivity to the view model
 * and call updateAllState when camera, zoom, favourite, bounds or sort change. Leaving through
 * back from the map view, or through the search button, restores the bottom navigation and
 * transparent status bar before navigating to booking.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.checkLocationPermissionGranted
import com.solvotia.airindia.ui.core.presentation.CoreViewModel
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel.MapViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.google.android.gms.location.LocationServices
import dialog.AppAlertDialog

@SuppressLint("SuspiciousIndentation")
@Composable
fun MapUIInteractor(
    searchFlight: (FlightBookingDetails) -> Unit,
    bookFlightNavigation: (BookFlightRoute, Any?) -> Unit,
    details: AirportDetails?,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
) {
    val viewModel: MapViewModel = hiltViewModel()
    // CoreViewModel is used here only to mirror favourite changes alongside MapViewModel.
    val coreViewModel : CoreViewModel = hiltViewModel()
    // Collects only while the lifecycle is at least STARTED, and each new state recomposes this
    // function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Remembered so one client is kept across recompositions instead of being rebuilt each time.
    val fusedLocationClient = remember {
        LocationServices.getFusedLocationProviderClient(context)
    }
    // Read once when first composed, so a permission granted later in this composition does not
    // change the airport choice below.
    val isPermissionGranted = remember { checkLocationPermissionGranted(context) }
    // Both the system back and the screen's back run this. From the map, back clears the stored
    // source and leaves for the booking screen. From the list, back only switches to the map view.
    val onBackPress: () -> Unit = {
        if (uiState.showInMap) {
            setBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = true,
                    statusBarColor = aiTransparent
                )
            )

            // Clearing the source stops the airport-choice effect from centring on it through its
            // second branch when the screen is opened again.
            viewModel.setFavorite(false)
            viewModel.onTripChanged(true)
            viewModel.clearSourceAirportDetails()
            bookFlightNavigation(BookFlightRoute.BOOK_FLIGHT,null)
        } else {
            viewModel.updateShowInMap(true)
        }
    }
    BackHandler(onBack = onBackPress)
    // Keyed on isConnected, so it re-runs on each connectivity change, asking for the connectivity
    // notice only while offline.
    LaunchedEffect(baseUIState.isConnected) {
        viewModel.setConnectivityVisibility(status = !baseUIState.isConnected)
    }

    // A constant key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(true) {
        viewModel.getAirportDetailFromAirportCode("DEL")
    }
    LaunchedEffect(true) {
        viewModel.updateClassTypeList()
    }
    // Keyed on details and defaultAirportDetail only, so a change to sourceAirportDetail alone
    // does not re-run the choice.
    LaunchedEffect(details, uiState.defaultAirportDetail) {
        val sourceAirportDetail = uiState.sourceAirportDetail
        // Before a default is loaded this falls back to code "DEL" with a null country code.
        val defaultAirportDetail = AirportDetails(
            airportCode = uiState.defaultAirportDetail?.airportCode ?: "DEL",
            countryCode = uiState.defaultAirportDetail?.countryCode
        )

        // Passed-in airport first, then the stored source, then the user's location, else the default airport
        when {
            // Example: with details null, no stored source and no permission, the else branch
            // shows markers for "DEL".
            details != null -> viewModel.getAirportMarkerList(details)

            sourceAirportDetail != null -> viewModel.getAirportMarkerList(sourceAirportDetail)

            isPermissionGranted -> viewModel.getNearestAirport(fusedLocationClient)
            else -> viewModel.getAirportMarkerList(defaultAirportDetail)
        }
    }

    // Only the exact text "Network error" shows the dialog; any other value, null included, takes
    // the else branch. That branch calls the view model during composition, so it runs again on
    // every recomposition that reaches it.
    if (uiState.networkError == "Network error") {
        AppAlertDialog(
            title = stringResource(R.string.no_connectivity_label),
            positiveBtnText = stringResource(R.string.ok_btn_text),
            negativeBtnText = stringResource(R.string.try_again_btn_text),
            positiveCallBack = { viewModel.updateNetworkError(isConnected = true) },
        )
    } else viewModel.updateNetworkError(isConnected = true)

    // A change in any of these six fields re-runs updateAllState.
    LaunchedEffect(
        uiState.cameraState,
        uiState.zoomState,
        uiState.isFavorite,
        uiState.northEast,
        uiState.southWest,
        uiState.sortByDesc
    ) {
        viewModel.updateAllState()
    }

    // The outer searchFlight is reached only through buildBookFlightData. The screen's own
    // searchFlight gets an empty lambda, selectedAirportDetails drops its last two arguments, and
    // favourite changes go to both view models.
    FlightSearchThroughMapScreen(
        uiState = uiState,
        updateBound = { northEast, southWest, zoom ->
            viewModel.updateLatLongBound(northEast, southWest, zoom)
        },
        setBaseUIState = setBaseUIState,
        isFavourite = { viewModel.setFavorite(!uiState.isFavorite) },
        sortByDesc = { viewModel.sortAirportListDesc(!uiState.sortByDesc) },
        updateFavouriteStatus = {
            coreViewModel.updateFavouriteStatus( it )
            viewModel.updateFavouriteStatus(it) },
        selectedMarker = viewModel::selectedMarker,
        mapNavigation = { route, data ->
            viewModel.setRouteAndData(route, data)
        },
        searchFlight = {},
        onBackPress = onBackPress,
        details = details,
        onFilterDateApplied = viewModel::onFilterDateApplied,
        onUpdateNetworkError = viewModel::setConnectivityVisibility,
        baseUIState = baseUIState,
        clearFilter = viewModel::clearFilter,
        filterCount = viewModel::updateFilterCount,
        filterState = { viewModel.updateFilterState(it.orEmpty()) },
        onTripTypeChanged = viewModel::onTripChanged,
        updateNetworkError = viewModel::updateNetworkError,
        updateShowInMap = viewModel::updateShowInMap,
        selectedAirportDetails = { airportDetails, _, _ ->
            viewModel.getAirportMarkerList(airportDetails)
        },
        buildBookFlightData = {
            val data = viewModel.buildBookFlightSearchData(destinationAirportDetails = it)
            searchFlight(data)
        },
        onSearchAvailableFlightClicked = {
            viewModel.clearSourceAirportDetails()
            setBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = true,
                    statusBarColor = aiTransparent
                )
            )
            bookFlightNavigation(BookFlightRoute.BOOK_FLIGHT,null)
        }
    )
}
