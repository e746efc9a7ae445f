/*
 * Holds the UI state for a lounge finder screen and fills it from saved trips, recent searches,
 * airport text search, device location and per-airport lounge lookups. Most methods write into one
 * MutableStateFlow of QuadeTraUIState through copy-based updates, and the screen reads it through
 * uiState. initData loads trip cards and recent airports. getTripDetails resolves the departure
 * airport of each leg of a bound and then requests lounges for all of them. showLoungeDetail and
 * getLoungeDetails handle a single airport and record it as a recent search, which reloads the
 * recent list. Work runs in viewModelScope coroutines, so results land in the order the launched
 * jobs finish.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.core.helper.isGooglePlayServicesAvailable
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeTripCard
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.LoungeDetail
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIState
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.google.android.gms.location.FusedLocationProviderClient
import app.datastore.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.quadetra.usecase.QuadeTraUseCaseImpl
import mytrip.MyTripUseCaseProvider

class LoungerFinderViewModel(
    private val quadeTraUseCase: QuadeTraUseCaseImpl,
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val appUseCaseProvider: AirIndiaRepository,
    private val aiDataStore: PreferenceStore
) : ViewModel() {

    /**
     * Holds the whole screen state. Every write goes through update with copy, so changes made by
     * concurrently running coroutines are applied one after another and none is lost.
     */
    private val _uiState = MutableStateFlow(
        QuadeTraUIState()
    )
    val uiState: StateFlow<QuadeTraUIState> = _uiState

    /**
     * Asks for trips relative to the current time, formatted as yyyyMMddHHmmss. It then publishes
     * them as trip cards. It is called only from initData.
     */
    private fun getAllLegsOfBound() {
        viewModelScope.launch {
            val myTrip = myTripUseCaseProvider.getMyTrips(
                DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
            )
            val myTripList = getTrips(myTrip)
            updateMyTripListAndUpdateUIState(myTripList)
        }
    }

    /**
     * A null list leaves tripList null in the state. Null cards are dropped.
     */
    private fun updateMyTripListAndUpdateUIState(tripList: List<LoungeTripCard?>?) {
        _uiState.update {
            it.copy(tripList = tripList?.filterNotNull())
        }
    }

    /**
     * Each bound becomes one card. The image is looked up by arrival code, and a null bound uses
     * "". The date is reformatted from yyyyMMddHHmmss to dd MMM yyyy. The drawable alternates by
     * index: 0 gets 2131231751, 1 gets 2131231752, 2 gets 2131231751 again. A null input gives an
     * empty list.
     */
    private suspend fun getTrips(bounds: List<Bounds?>?): List<LoungeTripCard?> {
        return bounds?.mapIndexed { i, it ->
            val departureCountry =
                appUseCaseProvider.getLandScapeImageFromAirportCode(it?.arrivalCode ?: "")

            val departureDateTime = DateUtils.convertTimestampToString(
                it?.localDepartureDate,
                "dd MMM yyyy", "yyyyMMddHHmmss"
            )
            // Odd and even positions use different drawables
            LoungeTripCard(it, departureCountry, departureDateTime, if (i % 2 == 1) 2131231752 else 2131231751)

        } ?: listOf()
    }

    /**
     * Leaving loungeDetail at its default clears any previously selected lounge while the route
     * changes.
     */
    fun setSelectedLoungeDetailAndRoute(
        quadeTraRoute: QuadeTraRoute,
        loungeDetail: LoungeDetail? = null
    ) {
        _uiState.update {
            it.copy(selectedLounge = loungeDetail, route = quadeTraRoute)
        }
    }

    fun setSelectedRoute(quadeTraRoute: QuadeTraRoute) {
        _uiState.update {
            it.copy(route = quadeTraRoute)
        }
    }

    /**
     * data must be an AirportDetails or null. Null leaves state untouched, including the route,
     * and any other type throws at the cast. Otherwise loungeAirport becomes that one airport.
     */
    fun setSelectedLoungeRouteAndData(quadeTraRoute: QuadeTraRoute, data: Any? = null) {
        data?.let {
            val airportList = mutableListOf<AirportDetails>()
            airportList.add(data as AirportDetails)
            _uiState.update {
                it.copy(loungeAirport = airportList, route = quadeTraRoute)
            }
        }
    }

    /**
     * Only the stored count is reset. uiState.locationDenied keeps its old value until the next
     * increment publishes a new one.
     */
    fun resetLocationDeniedCount() {
        aiDataStore.setLocationDeniedCount(0)
    }

    /**
     * Reads the stored count, writes it plus one, then reads it back for the state. For example, a
     * stored 2 becomes 3 and locationDenied shows 3.
     */
    fun incrementLocationDeniedCount() {
        aiDataStore.setLocationDeniedCount(aiDataStore.getLocationDeniedCount2() + 1)
        _uiState.update {
            it.copy(locationDenied = aiDataStore.getLocationDeniedCount2())
        }
    }


    /**
     * Each repository row maps to an AirportDetails, and a null row gets an empty code. If the
     * repository returns null, recentAirportList becomes null.
     */
    private fun getRecentAirports() {
        viewModelScope.launch {
            val recentPlaces =
                quadeTraUseCase.repository.getRecentAirports()?.map {
                    AirportDetails(
                        airportCity = it?.city,
                        airportCode = it?.airportCode ?: "",
                        airportName = it?.airportName,
                        countryName = it?.country
                    )
                }

            _uiState.update { it.copy(recentAirportList = recentPlaces) }
        }
    }

    /**
     * After the database delete, the in-memory list is filtered instead of queried again. Every
     * entry with that code is removed, and a null list stays null.
     */
    fun deleteAirportDataFromRecentSearchDb(airportCode: String) {
        viewModelScope.launch {
            quadeTraUseCase.repository.deleteAirportDataFromRecentLounges(airportCode)
            _uiState.update {
                it.copy(
                    recentAirportList = _uiState.value.recentAirportList?.filter { it?.airportCode != airportCode })
            }
        }
    }

    /**
     * The permission lint check is suppressed, so the caller must already hold location permission
     * before calling.
     */
    @SuppressLint("MissingPermission")
    fun getLocationSpecificAirportList(
        context: Context,
        locationClient: FusedLocationProviderClient,
        isLocationEnabled: Boolean
    ) {
        if (isGooglePlayServicesAvailable(context)) {
            viewModelScope.launch(Dispatchers.IO) {
                // Each emission of the airport flow refreshes allAirportList first. The
                // nearest-airport step runs only when location is enabled, so a disabled location
                // still yields the full list.
                appUseCaseProvider.getAllAirports().collect { airports ->
                    _uiState.update { it.copy(allAirportList = airports.filterNotNull()) }
                    if (!isLocationEnabled) return@collect
                    // The last known location can be null when the device has no cached fix, which
                    // leads to the error branch below.
                    val currentLocation = locationClient.getLastLocation().await()

                    if (currentLocation != null) {

                        // Filter airports based on proximity from user's location
                        val nearbyAirports =
                            appUseCaseProvider.filterNearbyAirports(_uiState.value.allAirportList, currentLocation)
                        // Only airports flagged isNearest == true are kept. False or null flags
                        // are dropped.
                        _uiState.update { it.copy(nearestAirportList = nearbyAirports?.filterNotNull()?.filter { it.isNearest == true }) }

                    } else {
                        _uiState.update {
                            it.copy(error = "Failed to retrieve location information. Please try again.")
                        }
                    }
                }
            }
        } else {
            // Without Play services the same message is shown as for a missing location, and no
            // airports are loaded.
            _uiState.update {
                it.copy(error = "Failed to retrieve location information. Please try again.")
            }
        }
    }

    /**
     * The title is set before any lookup, for example "DEL - LHR".
     */
    fun getTripDetails(bound: Bounds, route: QuadeTraRoute) {
        _uiState.update { it.copy(titleCode = "${bound.departureCode} - ${bound.arrivalCode}") }
        viewModelScope.launch {
            // Legs are fetched only when both boundId and myTripReference are non-null. Otherwise
            // the airport list below stays empty.
            val legs = bound.boundId?.let { bound.myTripReference?.let { it1 ->
                myTripUseCaseProvider.getLegs(
                    it, it1
                )
            } }
            mutableListOf<AirportDetails>().apply {
                legs?.forEach { leg ->
                    leg?.departureCode?.let { airportCode ->
                        try {
                            // Only the first emission is used. A failure for one leg is logged and
                            // skipped, so the remaining legs are still resolved.
                            appUseCaseProvider.findAirport(airportCode)
                                .first() // Ensures only one result is collected
                                .let { airportDetails ->
                                    airportDetails?.let { add(it) }
                                }
                        } catch (e: Exception) {
                            Logger.error("Error", "Error collecting airport details: ${e.message}")
                        }
                    }
                }
                // Passes the first resolved airport. If none resolved, null makes this a no-op, so
                // the route is left unchanged.
                setSelectedLoungeRouteAndData(route, this.firstOrNull())
                // Replaces the single airport set just above with every resolved airport.
                setAirportList(this)
                // Passes a snapshot copy to the launched lounge lookup.
                getLoungeDetailsList(this.toList())
            }
        }
    }


    /**
     * The timestamp uses the same yyyyMMddHHmmss format as the trip query. A missing airport name
     * is filled by fetchAirportCode. After inserting, the recent list is reloaded so the screen
     * shows the new entry.
     */
    private suspend fun saveRecentlySearchedAirportToDb(airportDetails: AirportDetails) {
        val time = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        val airportCode = airportDetails.airportCode
        val airportName = airportDetails.airportName ?: appUseCaseProvider.fetchAirportCode(airportDetails.airportCode)
        val recentAirport = LoungeRecentAirport(
            time,
            airportCode,
            airportName,
            airportDetails.airportCity,
            airportDetails.countryName
        )
        quadeTraUseCase.insertRecentAirportsToDB(recentAirport)
        getRecentAirports()
    }

    /**
     * isLoading is raised before the lookup. A null airport or an exception sets "Error" only when
     * no error is already present, so an earlier message is kept.
     */
    fun showLoungeDetail(airportCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                appUseCaseProvider.findAirport(airportCode)
                    .first() // Ensures only one result is collected
                    .let { airportDetails ->
                        if (airportDetails != null) {
                            setSelectedLoungeRouteAndData(
                                QuadeTraRoute.LOUNGE_FINDER_DETAILS,
                                airportDetails
                            )
                            getLoungeDetails(airportDetails)
                        } else {
                            _uiState.update { it.copy(error = it.error ?: "Error") }
                        }
                    }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = it.error ?: "Error") }
            }
        }
    }

    /**
     * Each call starts a fresh list for this one airport. A pair is appended on every SUCCESS or
     * ERROR emission, and both outcomes save the airport as a recent search.
     */
    fun getLoungeDetails(
        airportDetails: AirportDetails
    ) {
        viewModelScope.launch {
            val loungeDetailsList = ArrayList<Pair<List<LoungeDetail>, String>>()
            quadeTraUseCase.repository.getLoungeDetails(airportDetails.airportCode).collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }

                    Status.SUCCESS -> {
                        val loungeList = result.data?.responsePayload?.loungeDetails
                        loungeDetailsList.add(Pair(loungeList.orEmpty(), airportDetails.airportCode))
                        _uiState.update { it.copy(isLoading = false, loungeDetailsListPair = loungeDetailsList) }
                        saveRecentlySearchedAirportToDb(airportDetails)
                    }

                    Status.ERROR -> {
                        saveRecentlySearchedAirportToDb(airportDetails)
                        loungeDetailsList.add(Pair(emptyList(), airportDetails.airportCode))
                        // The flag is set on the current state object, so the copy made in the
                        // next update carries it into the new state.
                        if (result.message == "Network error")
                            _uiState.value.isError = true
                        _uiState.update {
                            it.copy(error = "Error", isLoading = false, loungeDetailsListPair = loungeDetailsList)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Airports are processed one after another, because collect suspends until each flow
     * completes. Pairs are published only after all airports are done. For example, DEL, BOM and
     * LHR with DEL failing give three pairs, and error is set to "Error".
     */
    private fun getLoungeDetailsList(
        airportList: List<AirportDetails?>?
    ) {
        viewModelScope.launch {
            val loungeDetailsList = ArrayList<Pair<List<LoungeDetail>, String>>()
            airportList?.forEach { airport ->
                val airportCode = airport?.airportCode ?: return@forEach
                // Use the suspend function for each airport code
                quadeTraUseCase.repository.getLoungeDetails(airportCode).collect { result ->
                    when (result.status) {
                        Status.LOADING -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }

                        Status.SUCCESS -> {
                            val loungeList = result.data?.responsePayload?.loungeDetails
                            loungeDetailsList.add(Pair(loungeList.orEmpty(), airport.airportCode))
                        }

                        Status.ERROR -> {
                            // A failed lookup still adds a pair, using whatever lounges came with
                            // the result or an empty list. The airport therefore keeps its place
                            // in the published pairs.
                            val loungeList = result.data?.responsePayload?.loungeDetails
                            loungeDetailsList.add(Pair(loungeList.orEmpty(), airport.airportCode))
                            if (result.message == "Network error")
                                _uiState.value.isError = true
                            _uiState.update { it.copy(error = "Error", isLoading = false) }
                        }

                        else -> {}
                    }
                }
            }
            // If no airport produced a SUCCESS or ERROR result, the pair list is left untouched.
            if (loungeDetailsList.size > 0)
                _uiState.update { it.copy(isLoading = false, loungeDetailsListPair = loungeDetailsList) }
        }
    }

    /**
     * Codes shorter than three characters send no request: "DE" is ignored and "DEL" searches.
     */
    fun searchAirportLounge(airportCode: String) {
        viewModelScope.launch {
            if (airportCode.length < 3) return@launch
            quadeTraUseCase.searchAirportLounge(airportCode).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // Null entries are dropped and a missing code becomes "". The result
                        // replaces loungeAirport entirely.
                        val airportList = result.data?.responsePayload?.data?.filterNotNull()?.map {
                            AirportDetails(
                                airportCity = it.airportCity,
                                airportCode = it.airportCode ?: "",
                                airportName = it.airportName,
                                countryName = it.countryName
                            )
                        }
                        setAirportList(airportList?.toList())
                    }

                    Status.ERROR -> {
                        // An existing error message is kept. "Error" is used only when none is
                        // set.
                        _uiState.update { it.copy(error = it.error ?: "Error") }
                    }

                    else -> {
                        // No action needed for other statuses
                    }
                }
            }
        }
    }


    /**
     * Null input sets loungeAirport to null. Otherwise null entries are removed.
     */
    fun setAirportList(airports: List<AirportDetails?>?) {
        _uiState.update { it.copy(loungeAirport = airports?.filterNotNull()) }
    }

    /**
     * Clears the airport selection, title and lounge pairs and returns to page 0. Trip cards and
     * recent airports are left in place.
     */
    fun resetLists() {
        _uiState.update { it.copy(loungeAirport = null, titleCode = null,loungeDetailsListPair = null, selectedPage = 0) }
    }

    /**
     * Both loaders launch independent coroutines, so trip cards and recent airports may arrive in
     * either order.
     */
    fun initData() {
        getAllLegsOfBound()
        getRecentAirports()
    }
}
