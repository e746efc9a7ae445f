package com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.gartetia.AppNavigationTarget
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightDrinksUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightListDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuUIData

/**
 * True for a null or empty list, or when every entry has no map or only empty menu-code lists.
 */
fun List<RenreDorDetails>?.isMenuAreEmpty(): Boolean {
    if (this.isNullOrEmpty()) return true

    return all { value ->
        value.flightCabinClassWithMenuCode.isNullOrEmpty() ||
                value.flightCabinClassWithMenuCode?.all { it.value.isNullOrEmpty() } == true
    }
}

/**
 * Matches cabinClass exactly, case-sensitively, and needs at least one non-empty menu list for
 * that class.
 */
fun List<RenreDorDetails>?.hasCabinClassMenuAvailable(cabinClassName: String): Boolean {
    if (isMenuAreEmpty()) return false

    return this?.any { value ->
        value.flightCabinClassWithMenuCode?.any { (key, value) ->
            key.cabinClass == cabinClassName && !value.isNullOrEmpty()
        } == true
    } == true
}

/**
 * Every property has a default, so RenreDorUIState() is a complete initial state: not
 * loading, route set to DINNING_EXPERIENCE, isInternational and showProgress true, and all indexes
 * zero. The generated copy() copies references only, so the HashMap and LinkedHashMap values are
 * shared between copies. Several maps and lists default to empty yet are typed nullable, so
 * readers must handle both null and empty. The menu and drinks maps are LinkedHashMap, which keeps
 * insertion order when iterated. equals and hashCode cover every constructor property, so changing
 * a var in place also changes the result of those checks.
 */
data class RenreDorUIState(
    var isLoading: Boolean = false,
    var addTripResponse: FlightStatusResponse? = null,
    var errorMessage: String? = null,
    var stopOverList: List<String>? = null,
    var upcomingTrips: HashMap<
        Bounds,
        List<PnrTripItem>
        > = hashMapOf(),
    var imageUrl: HashMap<
        String,
        String
        >? = hashMapOf(),
    var boundDepartureDateMap: HashMap<
        String,
        String
        >? = hashMapOf(),
    var airportCodesOfBound: HashMap<
        String,
        Set<String>
        >? = hashMapOf(),
    var tripItemsList: List<PnrTripItem>? = emptyList(),
    var isMultipleLeg: Boolean = false,
    var isAllLegDisabled: Boolean = false,
    var route: AppNavigationTarget? = AppNavigationTarget.DINNING_EXPERIENCE,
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
    var selectedFlightNumber: String = "",
    var pnrOrTicketNumber: String = "",
    var lastName: String = "",
    var isDeparting: Int = 0,
    var selectedRecentSearchItemsToDelete: Set<String>? = null,
    var flightMenuUIData: LinkedHashMap<
        String,
        FlightMenuUIData
        >? = null,
    var flightDrinksUIData: LinkedHashMap<
        String,
        FlightDrinksUIData
        >? = null,
    var selectedDepartureDate: String? = null,
    var selectedFlightDetails: FlightListDetails? = null,
    var selectedTime: String? = null,
    var businessClassCodeFromTrip: String? = null,
    var isInternational: Boolean = true,
    var showProgress: Boolean = true,
    var selectedCabinMealImage: Int = 0,
    var isOriginBasedDestinationLoading: Boolean = false,
    val renreDorDetailsList: List<RenreDorDetails>? = null,
    var selectedItemIndexForStopover: Int = 0,
    var cabinClassIndex: Int = 0,
    var notifyStopOverChanged: Boolean = false,
    var cabinClassName: String? = null,
    var selectedJourneyStopOverIndex: Int = 0,
    var shouldFetchFlightMenu: Boolean = false,
)
