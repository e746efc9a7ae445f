package com.solvotia.airindia.ui.features.flightschedule.presentation

import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data
import scheduleoptions.SortByType
import scheduleoptions.SortingType
import org.threeten.bp.LocalDate

/**
 * Screen state with defaults for every field. Most fields are var, so setting one changes this
 * same instance, while copy() builds a new one that equals compares field by field. The lists
 * start empty rather than null, and sorting starts as SortByType.RECOMMENDED paired with
 * SortingType.NOTHING.
 */
data class FlightScheduleUIState(
    var route: FlightScheduleRoute = FlightScheduleRoute.FLIGHT_SCHEDULE,
    var isError: Boolean = false,
    var isLoading: Boolean = false,
    var errorMessage: String? = null,
    val airportList: List<AirportDetails>? = emptyList(),
    val flightScheduleTravelData: FlightScheduleTravelData? = FlightScheduleTravelData(),
    var data: Any? = null,
    var selectedTab: Int = 0,
    var externalRoute: FlightScheduleExternalRoute? = FlightScheduleExternalRoute.RESULT_TIME_TABLE_SCREEN,
    var externalData: Any? = null,
    var flightScheduleResponse: List<Data>? = mutableListOf(),
    var flightFilterList: List<Data>? = mutableListOf(),
    var recommendFlightFilterList: List<Data>? = mutableListOf(),
    var selectedDate: LocalDate? = null,
    var selectedTabText: String = "",
    var isLoadingForRouteTab: Boolean = false,
    val webViewData: Pair<String, MutableMap<String, String>>? = null,
    var error: String? = null,
    var flightBookingDetails: FlightBookingDetails = FlightBookingDetails(),
    var selectedSortByAndSortingType: Pair<SortByType, SortingType> = Pair(
        SortByType.RECOMMENDED, SortingType.NOTHING
    ),
    var filterData: List<Filters>? = null,
    var applyFilterCount: Int? = 0
)
