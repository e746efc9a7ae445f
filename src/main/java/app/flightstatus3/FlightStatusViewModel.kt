/*
 * Keeps the flight-status screen's state in one MutableStateFlow and forwards UI requests to a use
 * case and its repository, each in a coroutine on viewModelScope. Several public methods only
 * launch a helper (FlightStatusFetch, FollowedFlightsCollector, getPnrBasedFlightStatus and
 * others) and pass it this view model. Follow state covers both legs of a flight: the given id is
 * written first, then the paired departure or arrival id gets the same value.
 * refreshFlightStatuses turns each followed flight into its own request and sends it through
 * fetchFlightStatus.
 */
package app.flightstatus3

import android.app.Application
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCaseImpl
import app.flightstatus2.FlightStatusAction
import app.flightstatus2.FlightStatusRoute
import app.caltarix.FlightStatusDataSource
import app.airindia.repository.AirIndiaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FlightStatusViewModel @Inject constructor(
    val application: Application,
    val flightStatusUseCase: FlightStatusUseCaseImpl,
    val appUseCaseProvider: AirIndiaRepository,
    val caltaRixUseCaseProvider: FlightStatusDataSource,
    val preferences: PreferenceStore,
) : ViewModel() {

    var trackingJob: Job? = null
    /**
     * Holds the collection started by loadInitialData, so a later call can cancel it first and two
     * collectors never both write the upcoming-trips fields.
     */
    var upcomingTripsJob: Job? = null
    /**
     * Internal so helpers in the same module that are given this view model can update it.
     */
    internal val mutableUiState = MutableStateFlow(FlightStatusUIState())
    /**
     * This is the same flow object as mutableUiState, so collectors see every update made through
     * it.
     */
    val uiState = mutableUiState
    init {
        // -1 means the wifi-enabled aircraft list has never been stored
        if(preferences.wifiEnabledAirportsLastUpdatedTime==-1L){
            initializeWifiEnabledAirCrafts()
        }

    }
    /**
     * Launched in viewModelScope, so the fetch is cancelled if the view model is cleared before it
     * returns.
     */
    private fun initializeWifiEnabledAirCrafts() {
        viewModelScope.launch {
            // A successful list is stored together with the time it was fetched.
            flightStatusUseCase.getWifiEnabledAirCrafts()
        }
    }
    internal suspend fun hasWifiAvailable(flightStatus: LinkedHashMap<String, FlightStatusUIData>): Boolean {
        // Only the first flight's aircraft is checked
        val tailNumber: String? = flightStatus.entries.firstOrNull()?.value?.airCraftDetails?.aircraftTailNumber
        // An empty map, a missing tail number or a blank one all give false without a repository
        // call.
        return if (tailNumber == null || tailNumber.isBlank()) {
            false
        } else { flightStatusUseCase.flightStatusRepository.hasWifiAvailableForAirCraft(tailNumber) }
    }
    // Applies the follow state to the opposite leg (departure/arrival) of the same flight
    private suspend fun setFlightFollowStatus(flightId: String, status: Boolean) {
        // Example: "AI101-departure" gives type "departure", flip "arrival", and looks up
        // "AI101-arrival". Any other suffix maps to "departure". An id with no hyphen is kept
        // whole by both substring calls, so "AI101" becomes "AI101-departure".
        val type = flightId.substringAfterLast("-")
        val flipType = if (type == "departure") {
            "arrival"
        } else {
            "departure"
        }
        val flippedFlightId = flightId.substringBeforeLast("-")
        val flippedFlight = "$flippedFlightId-$flipType"
        val flight = flightStatusUseCase.flightStatusRepository.getFlightDetailsFromFlightId(flippedFlight)
        // If the paired leg is not stored, nothing else changes.
        if (flight != null) {
            flightStatusUseCase.flightStatusRepository.updateIsFollow(flight.flightId, status)
        }
    }

    fun getRecentFlightStatusDataFromDB() {
        viewModelScope.launch {
            // Collection lasts until the flow ends or viewModelScope is cancelled, and each
            // emission replaces recentFlightStatusSearch.
            flightStatusUseCase.flightStatusRepository.getRecentFlightStatusDataFromDB().collect { recentFlightStatusData ->
                mutableUiState.update {
                    it.copy(recentFlightStatusSearch = recentFlightStatusData)
                }
            }
        }
    }


    fun fetchFlightStatus(flightStatusRequest: FlightStatusRequest, refresh: Boolean = false, followFlight: Boolean = true,autoDetected : Boolean = false) {
        viewModelScope.launch {
            // Arguments reach FlightStatusFetch as request, view model, followFlight, refresh,
            // autoDetected, which is not the order of this method's parameters.
            FlightStatusFetch(flightStatusRequest,this@FlightStatusViewModel,followFlight,refresh, autoDetected)
        }
    }

    /** Starts the upcoming-trips list for the screen (replacing an earlier collection). */
    fun loadInitialData() {
        // Cancelling first leaves at most one upcoming-trips collection running.
        upcomingTripsJob?.cancel()
        upcomingTripsJob = viewModelScope.launch { getUpcomingTrips() }
    }

    /** Unfollows flights that are over, keeps the followed list in the state and drops expired tracker data. */
    fun initialize() {
        // This launches its own coroutine, so the unfollow, the followed-flights collection and
        // the expired-data cleanup run at the same time in no set order.
        unfollowArrivedFlights()
        viewModelScope.launch { with(FollowedFlightsCollector(this@FlightStatusViewModel)) { collectFollowedFlights() } }
        viewModelScope.launch { deleteExpiredTrackerData(this@FlightStatusViewModel) }
    }

    fun getPnrBasedFlightStatus(pnr: String, lastName: String) {
        viewModelScope.launch { getPnrBasedFlightStatus(this@FlightStatusViewModel, pnr, lastName) }
    }

    fun getFlightSchedules(fromCode: String, toCode: String, departureDateLocal: String) {
        viewModelScope.launch { getFlightSchedules(this@FlightStatusViewModel, fromCode, toCode, departureDateLocal) }
    }

    fun deleteMultipleRecentSearches(ids: List<String?>?) {
        viewModelScope.launch { deleteMultipleRecentSearchDetail(this@FlightStatusViewModel, ids) }
    }

    fun deleteRecentSearch(flightOrRoute: String) {
        viewModelScope.launch { deleteLastFlightRecentSearchDetail(this@FlightStatusViewModel, flightOrRoute) }
    }

    fun setFlightStatus(status: FlightStatusAction, data: Any?) {
        // Both fields are set in one update, so a collector never sees a new action with old data.
        mutableUiState.update {
            it.copy(
                externalNavigation = status,
                externalNavData = data
            )
        }
    }

    /**
     * Suspends for as long as the flow emits. Each emission clears the loader and replaces the
     * four trip fields together.
     */
    suspend fun getUpcomingTrips() {
        flightStatusUseCase.upcomingTrips().collect { quadruple ->
            mutableUiState.update {
                it.copy(
                    loader = false,
                    upcomingTrips = quadruple.boundsLegsList,
                    imageUrl = quadruple.images,
                    boundDepartureDateMap = quadruple.boundDepartureDate,
                    airportCodesOfBound = quadruple.airportCodesOfBound,
                )
            }
        }
    }

    fun setFlightStatusRoute(flightStatusRoute: FlightStatusRoute, data: Any?, hasNavigate: Boolean) {
        // Example: with route A current, a call with B and hasNavigate true gives route B and
        // prevRoute A. With hasNavigate false, prevRoute keeps its old value.
        mutableUiState.update {
            it.copy(
                route = flightStatusRoute,
                data = data,
                prevRoute = if (hasNavigate) it.route else it.prevRoute
            )
        }
    }


    /**
     * Each fetchFlightStatus call launches its own coroutine, so the requests run in parallel and
     * this loop does not wait for any answer.
     */
    fun refreshFlightStatuses() {
        viewModelScope.launch {
            // Only the followed list of the moment is refreshed: the stored answers change the
            // list again, which must not start another round.
            flightStatusUseCase.flightStatusRepository.getAllFollowedFlights().take(1).collectLatest { flightsData ->
                val allFlightRequests = flightsData.map { data ->
                    val origin = data.flights?.firstOrNull()?.origin?.departureLocalTime
                    // The departure time comes from the first segment's origin and the arrival
                    // from the last segment's destination, so a multi-segment flight is requested
                    // over its whole journey.
                    val destination = data.flights?.lastOrNull()?.destination?.arrivalLocalTime
                    val flightNumber = data.flightNumber

                    // Each followed flight gets its own single-flight request, and the carrier
                    // code is fixed to "AI". One followed from a search by the day it lands is
                    // asked for by that day alone, so its answer is stored under its own id.
                    FlightStatusRequest(
                        flights = listOf(
                            Flight(
                                "AI",
                                if (data.flightType == "arrival") null else DateUtils.convertTimestampToString(origin, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"),
                                DateUtils.convertTimestampToString(destination, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"),
                                flightNumber,
                                data.flights?.firstOrNull()?.origin?.airportCode,
                                data.flights?.lastOrNull()?.destination?.airportCode
                            )
                        )
                    )
                }

                // Fetch statuses for each flight request
                allFlightRequests.map { flightRequest ->
                    fetchFlightStatus(flightRequest)
                }
            }
        }
    }

    fun unfollowArrivedFlights() {
        viewModelScope.launch {
            flightStatusUseCase.flightStatusRepository.unfollowInvalidStateFlights()
        }
    }


    fun updateFollowFlight(
        flightNumber: String,
        isFollow: Boolean
    ) {
        viewModelScope.launch {
            // Runs in order in one coroutine: the given id is updated, and then its opposite leg
            // gets the same value.
            flightStatusUseCase.flightStatusRepository.updateIsFollow(flightNumber, isFollow)
            setFlightFollowStatus(flightNumber, isFollow)
        }
    }
}
