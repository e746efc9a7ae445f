/*
 * Holds the full state of the flight status screens in one mutable data class: loading flags,
 * search inputs, the current and previous route, pager position, API responses, recent and
 * followed flights, and requests to navigate elsewhere. Every property has a default. A fresh
 * instance starts with loader, weatherLoading and connectivityVisibility set to true and route set
 * to FLIGHT_STATUS. Its data starts empty, null or zero, and callers fill in fields as results
 * arrive.
 */
package com.solvotia.airindia.ui.features.flightstatus.presentation.state

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.flightstatus2.FlightStatusAction
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds

/**
 * Every property is a var, and the generated copy() is shallow. A copy therefore shares the same
 * HashMap, LinkedHashMap and SnapshotStateMap instances as the original, so a change made through
 * one is seen through the other. Only loadingMap is snapshot state that Compose tracks per key,
 * and assigning to any other field is not itself observed. Several collections are nullable yet
 * default to empty, so readers must handle both null and empty.
 */
data class FlightStatusUIState(
    var loader: Boolean = true,
    var isLoading: Boolean = false,
    var addTripResponse: FlightStatusResponse? = null,
    var errorMessage: String? = null,
    var flightStatusUIData: LinkedHashMap<String, FlightStatusUIData>? = null,
    var stopOverList: List<String>? = null,
    var upcomingTrips: HashMap<Bounds, List<PnrTripItem>> = hashMapOf(),
    var imageUrl: HashMap<String, String>? = hashMapOf(),
    var boundDepartureDateMap: HashMap<String, String>? = hashMapOf(),
    var airportCodesOfBound: HashMap<String, Set<String>>? = hashMapOf(),
    var tripItemsList: List<PnrTripItem>? = emptyList(),
    var isMultipleLeg: Boolean = false,
    var isAllLegDisabled: Boolean = false,
    var route: FlightStatusRoute? = FlightStatusRoute.FLIGHT_STATUS,
    var data: Any? = null,
    var travelDate: Long? = null,
    var pagerState: Int = 0,
    var prevRoute: FlightStatusRoute? = null,
    var isError: Boolean = false,
    var loadingMap: SnapshotStateMap<String, Boolean> = SnapshotStateMap(),
    var airportList: List<AirportDetails>? = emptyList(),
    var routeTravelData: RouteTravelData? = RouteTravelData(),
    var flightScheduleResponse: Pair<List<Data>, List<Data>>? = null,
    var recentFlightStatusSearch: List<RecentFlightStatus>? = emptyList(),
    var recentDepartureDate: String? = null,
    var flightNumber: String = "",
    var pnrOrTicketNumber: String = "",
    var lastName: String = "",
    var isDeparting: Int = 0,
    var selectedRecentSearchItemsToDelete: Set<String>? = null,
    var connectivityVisibility: Boolean = true,
    var isWaitingForApiRefresh: Boolean = false,
    var lastUpdateTime: Long = 0L,
    var isLoadingForRouteTab: Boolean = false,
    var searchFlightTabData: SearchFlightTabData = SearchFlightTabData(),
    var followedFlights: List<FlightData> = emptyList(),
    var isFlightFollowed: Boolean = false,
    var currentFlightDetailId: String? = null,
    
    var externalNavigation: FlightStatusAction? = null,
    var externalNavData: Any? = null,
    var refreshFlightData: Boolean = false,
    var requestLinkOrigin: String? = null,
    var requestLinkDestination: String? = null,
    var weatherLoading: Boolean = true,
    var hasWifiAccess: Boolean = false,

    )
