/*
 * Holds the map search screen's state in one data class, with defaults on every property so an
 * instance can be built with no arguments.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItemData
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapAirportDetails
import com.google.android.gms.maps.model.LatLng

/**
 * MapUIState() starts on the map search route with zoom 4.5, roundTrip and showInMap true, and no
 * camera position, markers, selection or loading. As a data class, equals and copy cover every
 * property; most are var, so setting one changes that same instance instead of producing a new
 * one. Null marker lists differ from empty ones, and filterDate starts with both ends null.
 */
data class MapUIState(
    val route: MapSearchRoute = MapSearchRoute.MAP_SEARCH_SCREEN,
    var data:Any?=null,
    var zoomState: Float = 4.5f,
    var cameraState: LatLng? = null,
    var allAirportMarkerList: List<MapAirportDetails>? = null,
    var airportMarkerDotList: List<MapAirportDetails>? = null,
    var filteredAirportMarkerList: List<MapAirportDetails>? = null,
    var listViewAirports: List<FlightSearchAirportListItemData> = arrayListOf(),
    var northEast: LatLng? = null,
    var southWest: LatLng? = null,
    var isFavorite: Boolean = false,
    var sortByDesc: Boolean = false,
    var selectedMarker: MapAirportDetails? = null,
    var filterDate: Pair<Long?, Long?> = Pair(null, null),
    var connectivityVisibility: Boolean = false,
    var filterCount: Int = 0,
    var filterState: List<Filters> = arrayListOf(),
    var roundTrip: Boolean = true,
    var bookFlightSearchData: FlightBookingDetails? = null,
    var sourceAirportDetail:AirportDetails? = null,
    var isLoading: Boolean = false,
    var networkError:String? = null,
    val classTypeList: List<ClassType>? = emptyList(),
    val noDestination : Boolean = false,
    var nearestAirportDetail: AirportDetails? = null,
    var defaultAirportDetail: AirportDetails? = null,
    var showInMap : Boolean = true,
    var imageLoading : Boolean = false
)
