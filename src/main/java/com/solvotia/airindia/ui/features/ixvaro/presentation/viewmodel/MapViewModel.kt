/*
 * Drives a map-based destination search: it keeps one MapUIState in a state flow, turns a source
 * airport, date and filter choices into a FlightSearchRequest, and fills the marker and list-view
 * collections from the results. Location lookup or a stored default airport feeds
 * getAirportMarkerList. Each successful result flows through updateAllState,
 * updateDestinationImage and getCurrentAirportList in that order. Camera bounds, zoom, favourites
 * and sort direction are written into the same state and read back when the visible markers and
 * list are recomputed. Only the latest search job is kept running.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixvaro.usecase.MapSearchUseCase
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.FilterTypes
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.yyyMMDDToMillis
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItemData
import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest
import com.solvotia.airindia.ui.features.ixvaro.data.model.Itinerary
import com.solvotia.airindia.ui.features.ixvaro.data.model.Preferences
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapSearchRoute
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapUIState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import flightsearch.formatDateRange
import flightsearch.toListItemDataList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Every method reads and writes the one shared MapUIState, so whichever write lands last decides
 * what the screen sees.
 */
class MapViewModel(private val mapSearchUseCase: MapSearchUseCase) : ViewModel() {

    /**
     * The only mutable state holder. Updates go through update, which applies its lambda
     * atomically, so writes from the IO search coroutine and the main thread do not overwrite each
     * other.
     */
    private val _uiState = MutableStateFlow(MapUIState())
    val uiState: StateFlow<MapUIState> = _uiState

    /**
     * Holds the running destination search so a new search can cancel it before starting.
     */
    private var searchJob: Job? = null

    /**
     * Needs defaultAirportDetail to have been loaded by getAirportDetailFromAirportCode. If it was
     * not, the code falls back to "DEL" but countryCode stays null, so getAirportMarkerList
     * returns early and no search starts.
     */
    internal fun callDefaultAirportDetail() {
        val airportDetails =
            AirportDetails(
                airportCode = _uiState.value.defaultAirportDetail?.airportCode ?: "DEL",
                countryCode = _uiState.value.defaultAirportDetail?.countryCode,
                latitude = _uiState.value.defaultAirportDetail?.latitude,
                longitude = _uiState.value.defaultAirportDetail?.longitude,
            )
        getAirportMarkerList(airportDetails)
    }

    /**
     * Empties every marker collection and the selection. The search collector calls it on each
     * emission, so stale markers never stay mixed with a new result.
     */
    internal fun clearAllMarker() {
        _uiState.update {
            it.copy(
                allAirportMarkerList = null,
                airportMarkerDotList = null,
                filteredAirportMarkerList = null,
                listViewAirports = arrayListOf(),
                selectedMarker = null,
            )
        }
    }

    private fun imageLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(imageLoading = isLoading)
        }
    }

    /**
     * Inclusive box test on both axes. For example, with southwest (10, 70) and northeast (30,
     * 90), target (20, 80) is inside and (20, 95) is outside.
     */
    private fun isLatLngWithinBounds(
        target: LatLng,
        northeast: LatLng,
        southwest: LatLng,
    ): Boolean = target.latitude in southwest.latitude..northeast.latitude && target.longitude in southwest.longitude..northeast.longitude

    /**
     * Fills imageUrl for every marker in allAirportMarkerList that has an airportCode; markers
     * without a code are kept unchanged. Called after a successful search, and suspends while the
     * images are looked up.
     */
    internal suspend fun updateDestinationImage() {
        imageLoading(true)
        // update may run this lambda again if another write lands first, so the image lookups can
        // repeat for the same list.
        _uiState.update { state ->
            state.copy(
                allAirportMarkerList =
                    state.allAirportMarkerList?.map { item ->
                        item.airportCode?.let { airportCode ->
                            item.copy(
                                imageUrl =
                                    mapSearchUseCase.getDestinationImageAirportData(airportCode),
                            )
                        } ?: item
                    },
                imageLoading = true,
            )
        }
        imageLoading(false)
    }

    internal fun updateLoadingState(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    /**
     * Turns a tapped list item into booking input, stores it as bookFlightSearchData and returns
     * it. Dates are parsed from the item's yyyyMMdd-style strings into millis.
     */
    fun buildBookFlightSearchData(destinationAirportDetails: FlightSearchAirportListItemData): FlightBookingDetails {
        val sourceAirportDetail = uiState.value.sourceAirportDetail

        val fromDate = destinationAirportDetails.fromDate.yyyMMDDToMillis()
        val toDate = destinationAirportDetails.toDate.yyyMMDDToMillis()

        // The return date is kept only in round-trip mode. A one-way pair is (from, null), which
        // matches the ONE_WAY trip type chosen on the next line.
        val datePair = if (uiState.value.roundTrip) fromDate to toDate else fromDate to null
        val tripType = if (uiState.value.roundTrip) TripType.ROUND_TRIP else TripType.ONE_WAY

        // Copies the stored source airport field by field. If no source is stored, airportCode
        // becomes "" and every other field is null.
        val sourceAirport = AirportDetails(
            airportCity = sourceAirportDetail?.airportCity,
            airportCode = sourceAirportDetail?.airportCode ?: "",
            countryCode = sourceAirportDetail?.countryCode,
            countryName = sourceAirportDetail?.countryName,
            airportName = sourceAirportDetail?.airportName,
            latitude = sourceAirportDetail?.latitude,
            longitude = sourceAirportDetail?.longitude,
            portraitImgUrl = sourceAirportDetail?.portraitImgUrl,
            landscapeImgUrl = sourceAirportDetail?.landscapeImgUrl
        )

        val destinationAirport = AirportDetails(
            airportCity = destinationAirportDetails.cityName,
            airportCode = destinationAirportDetails.airportCode,
            airportName = destinationAirportDetails.airportName,
            landscapeImgUrl = destinationAirportDetails.imageUrl
        )

        val airportPairs = listOf(Pair(sourceAirport, destinationAirport))
        val dateList = listOf(datePair)
        // Fixed passenger triple and economy class; the map search offers no choice for these.
        val passengerInfo = Triple(1, 0, 0)

        val classType = ClassType(
            classIndex = 1,
            classId = 1,
            className = "economy",
            classValue = "economy",
            image = "/content/dam/air-india/mobile/cabin-class/Economy.png"
        )

        val flightBookingDetails = FlightBookingDetails(
            id = 0,
            tripType = tripType,
            airportList = airportPairs,
            selectedDates = dateList,
            passengerDetails = passengerInfo,
            concessionDetails = null,
            classType = classType,
            promoCode = null,
            payBy = null
        )

        _uiState.update {
            it.copy(bookFlightSearchData = flightBookingDetails)
        }

        return flightBookingDetails
    }

    /**
     * Resets filter count and state, then reruns the search for the stored source airport. If
     * there is no source, the elvis return leaves clearFilter after the reset without searching.
     */
    fun clearFilter() {
        _uiState.update {
            it.copy(filterCount = 0, filterState = arrayListOf())
        }
        getAirportMarkerList(
            _uiState.value.sourceAirportDetail ?: return,
        )
    }

    fun clearSourceAirportDetails() {
        _uiState.update {
            it.copy(
                sourceAirportDetail = null,
            )
        }
    }

    /**
     * Stores the use case result as defaultAirportDetail, which callDefaultAirportDetail reads
     * later.
     */
    suspend fun getAirportDetailFromAirportCode(airportCode: String) {
        val defaultAirportList = mapSearchUseCase.getDefaultAirportList(airportCode)
        _uiState.update { it.copy(defaultAirportDetail = defaultAirportList) }
    }

    /**
     * The start date comes from filterDate or, if none is set, the current time. Only the
     * formatted start date goes into the request.
     */
    fun getAirportMarkerList(airportDetails: AirportDetails) {
        val selectedFromDate =
            uiState.value.filterDate.first
                ?: Calendar.getInstance().timeInMillis

        val selectedToDate =
            uiState.value.filterDate.second

        val fromDate =
            formatDateRange(selectedFromDate to null, true)
                ?: ""
        formatDateRange(selectedToDate to null, true)

        // Stops without touching state when the airport code is empty, the country code is null or
        // empty, or the date could not be formatted. In that case the previous source and markers
        // stay as they are.
        if (airportDetails.airportCode.isEmpty() || airportDetails.countryCode
                .isNullOrEmpty() || fromDate.isEmpty()
        ) return

        _uiState.update {
            it.copy(
                sourceAirportDetail = airportDetails,
            )
        }
        // Defaults used when no matching filter is present. An empty stop leaves maxPrice empty.
        var classCode = "ECONOMY"
        var stop = ""
        val filterState = _uiState.value.filterState
        if (filterState.isNotEmpty()) {
            filterState.forEach { filter ->
                when (filter.id) {
                    // Filter id 2 is expected to be a List whose first data entry is a
                    // FilterTypes. The selected sub-filter's title, upper-cased, becomes the class
                    // code, or ECONOMY if nothing is selected. A different filter type makes the
                    // cast throw.
                    2L -> {
                        val flightType = filter.filterTypes as FilterType.List
                        val selectedTypeList =
                            (flightType.data?.get(0) as FilterTypes?)?.subFilters?.find {
                                it.isSelected == true
                            }
                        classCode = selectedTypeList?.title?.uppercase() ?: "ECONOMY"
                    }

                    // Filter id 1 must be a NumberInputField; its raw text is passed on as
                    // maxPrice.
                    1L -> {
                        val flightType = filter.filterTypes as FilterType.NumberInputField
                        stop = flightType.value
                    }
                }
            }
        }
        val request =
            FlightSearchRequest(
                classCode,
                Itinerary(
                    origin = airportDetails.airportCode,
                    departureDate = fromDate,
                    originCountryCode = airportDetails.countryCode.orEmpty(),
                    posCountryCode = airportDetails.countryCode.orEmpty(),
                ),
                Preferences(
                    roundTrip = _uiState.value.roundTrip,
                    maxPrice = stop,
                ),
            )
        // Cancelling the previous job stops its collector, so results from an older request cannot
        // overwrite those of the newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. Every status, including LOADING, first clears all
            // markers.
            mapSearchUseCase.getDestinationMarkers(request).collect { result ->
                clearAllMarker()
                when (result.status) {
                    Status.LOADING -> {
                        updateLoadingState(true)
                    }
                    Status.SUCCESS -> {
                        // The list is stored sorted ascending by numeric price. Prices that are
                        // null or not numeric sort first, so "500", "abc", "120" become "abc",
                        // "120", "500". noDestination is true only for an empty list, not for null
                        // data.
                        _uiState.update {
                            it.copy(
                                allAirportMarkerList = (result.data?.sortedBy { itemData -> itemData.price?.toFloatOrNull() }),
                                noDestination = result.data?.isEmpty() == true,
                            )
                        }
                        // The order matters: visible markers are computed from the new list first,
                        // loading is turned off, then images are fetched (suspending), then the
                        // list view is rebuilt from the image-filled list.
                        updateAllState()
                        updateLoadingState(false)
                        updateDestinationImage()
                        getCurrentAirportList()
                    }
                    // Any error ends loading and marks the result as having no destinations.
                    // Markers were already cleared above.
                    Status.ERROR -> {
                        updateLoadingState(false)
                        // A search cancelled while loading images leaves imageLoading set.
                        imageLoading(false)
                        _uiState.update {
                            it.copy(
                                noDestination = true,
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Rebuilds listViewAirports from allAirportMarkerList. It keeps only favourites when
     * isFavorite is set and orders by lowestAmount following sortByDesc. Ascending order puts
     * non-numeric amounts first; descending puts them last.
     */
    fun getCurrentAirportList() {
        _uiState.update { state ->
            val currentList =
                state.allAirportMarkerList?.let { allList ->
                    if (state.isFavorite) {
                        allList.toListItemDataList().filter { airportData -> airportData.isFavourite }
                    } else {
                        allList.toListItemDataList()
                    }
                } ?: arrayListOf()

            val listViewAirport =
                if (state.sortByDesc) {
                    currentList.sortedByDescending { it.lowestAmount?.toFloatOrNull() }
                } else {
                    currentList.sortedBy { it.lowestAmount?.toFloatOrNull() }
                }

            state.copy(
                listViewAirports = listViewAirport,
            )
        }
    }

    /**
     * The caller must already hold location permission; the lint check for it is suppressed here.
     */
    @SuppressLint("MissingPermission")
    fun getNearestAirport(locationClient: FusedLocationProviderClient) {
        viewModelScope.launch {
            // Awaits the last known location, which can be null when the device has none cached.
            val location = locationClient.getLastLocation().await()
            val sourceAirport = _uiState.value.nearestAirportDetail

            // With no location, a stale nearest airport is cleared and the search falls back to
            // the default airport.
            if (location == null) {
                if (sourceAirport != null) {
                    _uiState.update {
                        it.copy(
                            nearestAirportDetail = null,
                        )
                    }
                }
                callDefaultAirportDetail()
                return@launch
            }

            // Picks the first entry flagged isNearest. A null list or no flagged entry gives null.
            val nearestAirport =
                mapSearchUseCase.getNearestAirportList(location)?.firstOrNull {
                    it?.isNearest == true
                }

            // Writes nearestAirportDetail only when the airport code changed, which avoids an
            // extra state emission for the same airport.
            if (sourceAirport?.airportCode != nearestAirport?.airportCode) {
                _uiState.update {
                    it.copy(
                        nearestAirportDetail = nearestAirport,
                    )
                }
            }
            // Searches from the nearest airport, or from the default one if none was found.
            nearestAirport?.let {
                getAirportMarkerList(it)
            } ?: callDefaultAirportDetail()
        }
    }

    /**
     * Only stores the date range. The next getAirportMarkerList call reads it, and nothing here
     * starts a search.
     */
    fun onFilterDateApplied(
        startDateMillis: Long?,
        endDateMillis: Long?,
    ) {
        val start = startDateMillis
        val end = endDateMillis

        _uiState.update {
            it.copy(
                filterDate = start to end,
            )
        }
    }

    /**
     * Switching trip type drops the end date and keeps the start date.
     */
    fun onTripChanged(isRoundTrip: Boolean) {
        _uiState.update {
            it.copy(
                filterDate = it.filterDate.first to null,
                roundTrip = isRoundTrip,
            )
        }
    }

    /**
     * A null or empty code deselects. The previous selection is removed from the shown markers
     * because updateAllState may have appended it only to keep it visible, and updateAllState then
     * rebuilds the markers.
     */
    fun selectedMarker(airportCode: String?) {
        if (airportCode.isNullOrEmpty()) {
            val selectedMarker = _uiState.value.selectedMarker
            val mutableList = _uiState.value.filteredAirportMarkerList?.toMutableList()

            if (selectedMarker != null && mutableList != null && mutableList.contains(selectedMarker)) {
                mutableList.remove(selectedMarker)
            }

            _uiState.update {
                it.copy(
                    filteredAirportMarkerList = mutableList,
                    selectedMarker = null,
                )
            }
            updateAllState()
        } else {
            // Selection looks up only the currently shown markers. If the code is not among them,
            // selectedMarker becomes null even after the image fetch.
            viewModelScope.launch {
                val filteredAirport =
                    _uiState.value.filteredAirportMarkerList?.find { it?.airportCode == airportCode }
                val imageUrl = filteredAirport?.imageUrl
                // Reuses an image URL already loaded and fetches one only when it is missing or
                // empty.
                if (!imageUrl.isNullOrEmpty()) {
                    _uiState.update { it.copy(selectedMarker = filteredAirport) }
                } else {
                    val destinationImageUrl = mapSearchUseCase.getDestinationImageAirportData(airportCode)
                    _uiState.update {
                        it.copy(selectedMarker = filteredAirport?.copy(imageUrl = destinationImageUrl))
                    }
                }
            }
        }
    }

    fun setConnectivityVisibility(status: Boolean) {
        _uiState.update {
            it.copy(connectivityVisibility = status)
        }
    }

    /**
     * Switches the list view between favourites and all markers. The list comes in
     * allAirportMarkerList order, without the lowestAmount ordering that getCurrentAirportList
     * applies.
     */
    fun setFavorite(isFavorite: Boolean) {
        _uiState.update {
            it.copy(
                isFavorite = isFavorite,
                listViewAirports =
                    if (isFavorite) {
                        it.allAirportMarkerList
                            ?.let { list ->
                                list.filter { item -> item.isFavourite }.toListItemDataList()
                            } ?: arrayListOf()
                    } else {
                        _uiState.value.allAirportMarkerList?.let { airportMarkerList ->
                            airportMarkerList.toListItemDataList()
                        } ?: arrayListOf()
                    },
            )
        }
    }

    fun setRouteAndData(route: MapSearchRoute, data: Any?) {
       _uiState.update {
            it.copy(
                route = route,
                data = data,
            )
        }
    }

    /**
     * Re-sorts both the master marker list by price and the list view by lowestAmount, so later
     * rebuilds from the master list keep the chosen direction.
     */
    fun sortAirportListDesc(sortByDesc: Boolean) {
        _uiState.update {
            val currentList = _uiState.value.allAirportMarkerList
            val listView =
                if (sortByDesc) {
                    currentList?.sortedByDescending { it.price?.toFloatOrNull() }
                } else {
                    currentList?.sortedBy { it.price?.toFloatOrNull() }
                }
            val undolist = _uiState.value.listViewAirports
            val sortedList =
                if (sortByDesc) {
                    undolist.sortedByDescending {
                        it.lowestAmount?.toFloatOrNull()
                    }
                } else {
                    undolist.sortedBy {
                        it.lowestAmount?.toFloatOrNull()
                    }
                }
            it.copy(
                sortByDesc = sortByDesc,
                allAirportMarkerList = listView,
                listViewAirports = sortedList,
            )
        }
    }

    /**
     * Derives the markers for the current camera. airportMarkerDotList gets every marker inside
     * the bounds. filteredAirportMarkerList gets at most 15 of them, plus the selected marker,
     * after a short delay.
     */
    fun updateAllState() {
        val northEast = _uiState.value.northEast
        val southWest = _uiState.value.southWest

        // Does nothing until updateLatLongBound has stored both corners.
        if (northEast == null || southWest == null) return
        val filteredList =
            _uiState.value.allAirportMarkerList?.filter { item ->
                val lat = item.latitude ?: 0.0
                val lng = item.longitude ?: 0.0
                // A marker whose latitude or longitude is missing or exactly 0.0 is never shown,
                // even when the bounds include that line.
                if (lat == 0.0 || lng == 0.0) return@filter false
                isLatLngWithinBounds(LatLng(lat, lng), northEast, southWest)
            }
        val updatedList =
            if (_uiState.value.isFavorite) {
                filteredList?.filter { it.isFavourite }
            } else {
                filteredList
            }

        // The dot list ignores the favourite filter; only the top markers apply it.
        _uiState.update { it.copy(airportMarkerDotList = filteredList) }
        // Zoom is truncated before comparing, so 4.9 counts as 4 and takes the first 15 in stored
        // order, while 5.0 takes the 15 cheapest. The dot list is non-null here whenever
        // allAirportMarkerList is.
        val topAirport =
            if (uiState.value.zoomState.toInt() > 4 && uiState.value.airportMarkerDotList != null) {
                updatedList?.sortedBy { it.price?.toFloatOrNull() }?.take(15)
            } else {
                updatedList?.take(15)
            }

        // The 200 ms delay runs before the final list is built. Because the selected marker is
        // appended, the result can hold 16 entries. A non-favourite selection is dropped again in
        // favourites mode.
        viewModelScope.launch {
            delay(200)
            val listAirport = topAirport?.toMutableList()
            // Keep the currently selected marker visible among the shown markers
            val selectedMarker = _uiState.value.selectedMarker
            if (selectedMarker != null && listAirport != null && !listAirport.contains(selectedMarker)) {
                listAirport.add(selectedMarker)
            }
            val markerList =
                if (_uiState.value.isFavorite) listAirport?.filter { it.isFavourite } else listAirport
            _uiState.update {
                it.copy(
                    filteredAirportMarkerList = markerList,
                )
            }
        }
    }

    /**
     * Loads cabin classes from the booking use case into classTypeList.
     */
    suspend fun updateClassTypeList() {
        val classTypeList = mapSearchUseCase.bookFlightUseCaseProvider.getClassTypes()
        _uiState.update { it.copy(classTypeList = classTypeList) }
    }

    /**
     * Flips isFavourite on every entry with this code in all three lists, so they stay consistent.
     * getCurrentAirportList then rebuilds the list view, which drops an unfavourited airport while
     * in favourites mode.
     */
    fun updateFavouriteStatus(airportCode: String) {
        _uiState.update { state ->
            val updatedListView =
                state.listViewAirports.map { airport ->
                    if (airport.airportCode == airportCode) {
                        airport.copy(isFavourite = !airport.isFavourite)
                    } else {
                        airport
                    }
                }
            val updatedFilteredList =
                state.filteredAirportMarkerList?.map { airport ->
                    if (airport?.airportCode == airportCode) {
                        airport.copy(isFavourite = !airport.isFavourite)
                    } else {
                        airport
                    }
                }
            val updatedAllList =
                state.allAirportMarkerList?.map { airport ->
                    if (airport.airportCode == airportCode) {
                        airport.copy(isFavourite = !airport.isFavourite)
                    } else {
                        airport
                    }
                }

            state.copy(
                allAirportMarkerList = updatedAllList,
                filteredAirportMarkerList = updatedFilteredList,
                listViewAirports = updatedListView,
            )
        }
        getCurrentAirportList()
    }

    fun updateFilterCount(count: Int) {
        _uiState.update { it.copy(filterCount = count) }
    }

    /**
     * Stores the filters and reruns the search only when a source airport is known and at least
     * one filter is present. An empty list changes state only; clearFilter is the path that resets
     * and searches.
     */
    fun updateFilterState(filterState: List<Filters>) {
        _uiState.update {
            it.copy(
                filterState = filterState,
            )
        }
        val airportDetails = _uiState.value.sourceAirportDetail
        if (airportDetails != null && filterState.isNotEmpty()) {
            getAirportMarkerList(airportDetails)
        }
    }

    /**
     * Only stores bounds and zoom. updateAllState reads them when the visible markers are
     * recomputed.
     */
    fun updateLatLongBound(
        northEast: LatLng,
        southWest: LatLng,
        zoomState: Float,
    ) {
        _uiState.update {
            it.copy(
                northEast = northEast,
                southWest = southWest,
                zoomState = zoomState,
            )
        }
    }

    /**
     * networkError holds a message while disconnected and is null once connected again.
     */
    fun updateNetworkError(isConnected: Boolean) {
        if (isConnected) {
            _uiState.update { it.copy(networkError = null) }
        } else {
            _uiState.update { it.copy(networkError = "Network error") }
        }
    }

    /**
     * Stores whether results are shown in the map; nothing else here reads it.
     */
    fun updateShowInMap(showInMap: Boolean) {
        _uiState.update { it.copy(showInMap = showInMap) }
    }
}
