/*
 * Chooses which map flight-search screen to draw from the route stored in the map UI state. The
 * main map screen receives every state value and callback, mostly passed through unchanged. The
 * destination detail screen receives only the navigation and search callbacks. Moving between
 * screens means changing uiState.route, which recomposes this function into the other branch.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import androidx.compose.runtime.Composable
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.ixvaro.components.DestinationDetailScreen
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItemData
import com.solvotia.airindia.ui.ui.BaseUIState
import com.google.android.gms.maps.model.LatLng

@Composable
fun FlightSearchThroughMapScreen(
    uiState: MapUIState,
    updateBound: (northeastLatLng: LatLng, southwestLatLng: LatLng, zoomLevel: Float) -> Unit,
    setBaseUIState: (baseUIState: BaseUIState) -> Unit,
    isFavourite: () -> Unit,
    sortByDesc: () -> Unit,
    updateFavouriteStatus: (iata: String) -> Unit,
    selectedMarker: (iata: String) -> Unit,
    mapNavigation: (route: MapSearchRoute, data: Any?) -> Unit,
    searchFlight: () -> Unit,
    onBackPress: () -> Unit,
    details: AirportDetails?,
    onFilterDateApplied: (Long?, Long?) -> Unit,
    onUpdateNetworkError: (show: Boolean) -> Unit,
    baseUIState: BaseUIState,
    clearFilter: () -> Unit,
    filterCount: (count: Int) -> Unit,
    filterState: (List<Filters>?) -> Unit,
    onTripTypeChanged: (isOneWay: Boolean) -> Unit,
    selectedAirportDetails: (details: AirportDetails, checkin: Long?, checkout: Long?) -> Unit,
    buildBookFlightData: (airport: FlightSearchAirportListItemData) -> Unit,
    updateNetworkError: (show: Boolean) -> Unit,
    updateShowInMap: (shownInMap: Boolean) -> Unit,
    onSearchAvailableFlightClicked: () -> Unit
) {

    // Only uiState.route selects the branch. None of the other parameters affects which screen is
    // shown.
    when (uiState.route) {
        MapSearchRoute.MAP_SEARCH_SCREEN -> {
            // Two callbacks are renamed on the way: selectedMarker becomes selectedMarkerString
            // and searchFlight becomes searchDestination. The same search action therefore reaches
            // both screens under that one name.
            MapUIScreen(
                setBaseUIState = setBaseUIState,
                uiState = uiState,
                updateBound = updateBound,
                isFavourite = isFavourite,
                sortByDesc = sortByDesc,
                updateFavouriteStatus = updateFavouriteStatus,
                selectedMarkerString = selectedMarker,
                mapNavigation = mapNavigation,
                onBackPress = onBackPress,
                details = details,
                onFilterDateApplied = onFilterDateApplied,
                onUpdateNetworkError = onUpdateNetworkError,
                baseUIState = baseUIState,
                clearFilter = clearFilter,
                filterCount = filterCount,
                filterState = filterState,
                onTripTypeChanged = onTripTypeChanged,
                selectedAirportDetails = selectedAirportDetails,
                buildBookFlightData = buildBookFlightData,
                updateNetworkError = updateNetworkError,
                searchDestination = searchFlight,
                updateShowInMap = updateShowInMap,
                onSearchAvailableFlightClicked = onSearchAvailableFlightClicked
            )
        }

        MapSearchRoute.MAP_DESTINATION_DETAIL_SCREEN -> {
            // The detail screen gets only mapNavigation, which takes a MapSearchRoute plus
            // optional data, and searchFlight passed as searchDestination. No state or other
            // callbacks reach it.
            DestinationDetailScreen(mapNavigation = mapNavigation, searchDestination = searchFlight)
        }
    }

}
