/*
 * Holds the flight-schedule screen state in one StateFlow and turns search input, filter choices
 * and sort choices into the list of itineraries shown. A search starts in
 * updateTravelDateAndSelectedDate, which picks origin, destination and date and calls
 * getFlightSchedules. On success, getFlightSchedules stores the full response, merges aircraft and
 * transit-airport options from it into the filter sheet data, and after a short wait re-applies
 * the stored filters through setApplyFilterData. setApplyFilterData filters the full response,
 * keeps that unsorted result for RECOMMENDED and stores a list sorted by the current choice;
 * setSortByListData re-sorts it later. Every filter pass starts from the full response, so filters
 * never compound, and resetFilter and the clear methods return parts of the state to defaults.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import com.bratano.aicomponents.filter.models.SubFilters
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toPascalCase
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleTravelData
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import scheduleoptions.SortByType
import scheduleoptions.SortingType
import scheduleoptions.TransitTimeType
import scheduleoptions.sortedBy
import app.usecase.FlightScheduleUseCase
import app.usecase.FlightScheduleTokenFetch
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import kotlinx.coroutines.flow.flow
import kotlin.random.Random

/**
 * The use case is handed to each schedule token fetch, and the repository supplies the airport
 * list and the saved filter sheet data.
 */
class FlightScheduleViewModel(
    internal val flightScheduleUseCase: FlightScheduleUseCase,
    internal val appUseCaseProvider: AppUseCaseProvider,
    internal val application: Application
) : ViewModel() {
    /**
     * Every method writes through update with copy, so any field a method does not name keeps its
     * current value.
     */
    internal val _uiState = MutableStateFlow<FlightScheduleUIState>(
        FlightScheduleUIState()
    )

    /**
     * Screens observe this read-only view; only this class writes _uiState.
     */
    var uiState: StateFlow<FlightScheduleUIState> = _uiState.asStateFlow()
    /**
     * Passing a null tripType sets flightScheduleTravelData to null, and a null current travel
     * data stays null, since only an existing value is copied. A search runs only when
     * isApiCallRequired is true and the updated state has a first travel date, both airport codes
     * and a selectedDate.
     */
    fun updateTravelDateAndSelectedDate(
        firstDate: Long?,
        secondDate: Long?,
        selectedDate: LocalDate?,
        tripType: TripType?,
        isApiCallRequired: Boolean = false
    ) {
        _uiState.update { state ->
            state.copy(
                flightScheduleTravelData = tripType?.let {
                    state.flightScheduleTravelData?.copy(
                        tripType = it,
                        travelDate = Pair(firstDate, secondDate),
                    )
                },
                selectedDate = selectedDate
            )
        }
        // Reads back the value written just above, so the trip type and dates checked here are the
        // new ones.
        if (isApiCallRequired) {
            val uiData = _uiState.value.flightScheduleTravelData
            val travelDate = uiData?.travelDate
            if (uiData != null && travelDate?.first != null && uiData.fromAirport?.airportCode != null && uiData.toAirport?.airportCode != null) {
                val selectedDateString = when (selectedDate) {
                    null -> null
                    else -> DateUtils.formatLocalDateToStringForScheduleApi(selectedDate)
                }
                val fromAirport: String?
                val toAirport: String?
                var dateForApi: String? = selectedDateString
                // For ROUND_TRIP the tab decides the direction: tab 0 searches outbound, any other
                // tab swaps the airports for the return, e.g. DEL to BOM on tab 0 becomes BOM to
                // DEL on tab 1. Any other trip type leaves both airports null, so no search
                // starts.
                when (uiData.tripType) {
                    TripType.ONE_WAY -> {
                        fromAirport = "${uiData.fromAirport?.airportCode}"
                        toAirport = "${uiData.toAirport?.airportCode}"
                        // Both one-way and round-trip searches send selectedDate; the second
                        // travel date is stored but not sent here.
                        dateForApi = when (selectedDate) {
                            null -> null
                            else -> DateUtils.formatLocalDateToStringForScheduleApi(
                                selectedDate
                            )
                        }
                    }

                    TripType.ROUND_TRIP -> {
                        if (_uiState.value.selectedTab == 0) {
                            fromAirport = "${uiData.fromAirport?.airportCode}"
                            toAirport = "${uiData.toAirport?.airportCode}"
                        } else {
                            fromAirport = "${uiData.toAirport?.airportCode}"
                            toAirport = "${uiData.fromAirport?.airportCode}"
                        }
                    }

                    else -> {
                        fromAirport = null
                        toAirport = null
                    }
                }
                when {
                    // With no selectedDate the date is null and no request is made, even when the
                    // travel dates are set.
                    uiData.travelDate?.first != null && fromAirport != null && toAirport != null && dateForApi != null ->
                        getFlightSchedules(
                            origin = fromAirport,
                            destination = toAirport,
                            departureDate = dateForApi,
                        )

                }
            }
        }

    }

    /**
     * Stores the route and its untyped payload as given, so whoever reads data must know what each
     * route carries.
     */
    fun setSelectedRouteAndData(
        flightScheduleRoute: FlightScheduleRoute,
        data: Any?
    ) {
        _uiState.update { state ->
            state.copy(
                route = flightScheduleRoute,
                data = data
            )
        }
    }

    /**
     * Stores the external route and payload together; clearExternalRouteAndData removes both.
     */
    fun setExternalRouteAndData(
        homeRoute: FlightScheduleExternalRoute,
        externalData: Any?
    ) {
        _uiState.update { state ->
            state.copy(
                externalRoute = homeRoute,
                externalData = externalData
            )
        }
    }

    /**
     * Has no effect while flightScheduleTravelData is null; only toAirport changes.
     */
    fun clearToAirport() {
        _uiState.update { state ->
            state.copy(
                flightScheduleTravelData = state.flightScheduleTravelData?.copy(
                    toAirport = null,
                )
            )
        }
    }

    /**
     * RECOMMENDED with no applied filters returns the full response in server order, RECOMMENDED
     * with filters returns the filtered list in its unsorted order, and any other sort re-sorts
     * the list currently shown. Example: with two filters applied, switching from DEPARTURE back
     * to RECOMMENDED restores recommendFlightFilterList rather than keeping the departure-sorted
     * order.
     */
    fun setSortByListData(selectedSortType: Pair<SortByType, SortingType>) {
        val filterList =
            if (selectedSortType.first == SortByType.RECOMMENDED && _uiState.value.applyFilterCount == 0) {
                _uiState.value.flightScheduleResponse
            } else if (selectedSortType.first == SortByType.RECOMMENDED) {
                _uiState.value.recommendFlightFilterList
            } else {
                _uiState.value.flightFilterList
            }
        val filterData = filterList?.let { list ->
            getAppliedSortingList(
                list = list,
                sortingAndSortedType = selectedSortType
            )
        }
        // When the chosen source is null nothing is stored, not even the selected sort, so the
        // next filter pass keeps the older sort.
        if (filterData != null) {
            _uiState.update { state ->
                state.copy(
                    flightFilterList = filterData,
                    selectedSortByAndSortingType = selectedSortType
                )
            }
        }
    }

    /**
     * RECOMMENDED returns the list as passed; other choices sort by the extracted key, and only
     * DESCENDING reverses the order, so NOTHING sorts ascending.
     */
    private fun getAppliedSortingList(
        list: List<Data>,
        sortingAndSortedType: Pair<SortByType, SortingType>,
    ): List<Data> {
        return when (sortingAndSortedType.first) {
            SortByType.RECOMMENDED -> {
                list
            }

            SortByType.MIN_FLIGHT_DURATION -> {
                list.sortedBy(
                    getMinPrice = {
                        getMinFlightDuration(it)
                    },
                    descending = sortingAndSortedType.second == SortingType.DESCENDING
                )
            }

            SortByType.DEPARTURE -> {
                list.sortedBy(
                    getMinPrice = {
                        getMinDepartureTime(it)
                    },
                    descending = sortingAndSortedType.second == SortingType.DESCENDING
                )
            }

            SortByType.ARRIVAL -> {
                list.sortedBy(
                    getMinPrice = {
                        getMinArrivalTime(it)
                    },
                    descending = sortingAndSortedType.second == SortingType.DESCENDING
                )
            }
        }
    }


    /**
     * Resets the search input to a fresh FlightScheduleTravelData as well as the result state;
     * clearFlightScheduleResultData resets the same result fields but keeps the input. Neither
     * clears flightScheduleResponse or recommendFlightFilterList.
     */
    fun clearFlightScheduleData() {
        _uiState.update { state ->
            state.copy(
                flightScheduleTravelData = FlightScheduleTravelData(),
                selectedTab = 0,
                error = null, flightFilterList = null, selectedDate = null,
                selectedSortByAndSortingType = Pair(SortByType.RECOMMENDED, SortingType.NOTHING),
                filterData = null,
                applyFilterCount = 0.toInt()
            )
        }
    }


    fun clearFlightScheduleResultData() {
        _uiState.update { state ->
            state.copy(
                selectedTab = 0,
                error = null, flightFilterList = null, selectedDate = null,
                selectedSortByAndSortingType = Pair(SortByType.RECOMMENDED, SortingType.NOTHING),
                filterData = null,
                applyFilterCount = 0.toInt()
            )
        }
    }

    /**
     * Returns null when data or the extracted string is null; otherwise the string is read with an
     * ISO pattern that carries milliseconds and a zone offset.
     */
    private fun getMinTime(data: Data?,timeExtractor: (Data) -> String?):LocalTime?{
        val time = data?.let {
            timeExtractor(data)
        }
        return time?.let {
            DateUtils.extractTimeFromDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        }

    }

    /**
     * Both ends are inclusive: with 08:00 to 11:59, 08:00 and 11:59 match and 12:00 does not. A
     * null or unparseable time gives false, because the null compare falls back to 0, which passes
     * neither strict check, and null never equals a LocalTime.
     */
    private fun isSelectedTimeInRange(
        selectedTime: String?,
        startTime: LocalTime,
        endTime: LocalTime
    ): Boolean {
        var result = false
        selectedTime?.let {
            val localTime = DateUtils.parseLocalDateTime(it)
            val startCheck = (localTime?.compareTo(startTime) ?: 0) > 0 || localTime == startTime
            val endCheck = (localTime?.compareTo(endTime) ?: 0) < 0 || localTime == endTime
            result = startCheck && endCheck

        }
        return result
    }

    /**
     * An itinerary's arrival is its last leg's destination arrival; this is the ARRIVAL sort key.
     */
    internal fun getMinArrivalTime(data: Data?): LocalTime? {
        return getMinTime(
            data = data,
            timeExtractor = {
                it.flights?.lastOrNull()?.destination?.arrivalLocalTime
            }
        )
    }

    /**
     * The duration is taken as the response carries it, with no sum over legs; this is the
     * MIN_FLIGHT_DURATION sort key.
     */
    internal fun getMinFlightDuration(data: Data?): Int? {
        return data?.duration
    }

    /**
     * An itinerary's departure is its first leg's origin departure; this is the DEPARTURE sort
     * key.
     */
    internal fun getMinDepartureTime(data: Data?): LocalTime?{
        return getMinTime(
            data = data,
            timeExtractor = {
                it.flights?.firstOrNull()?.origin?.departureLocalTime
            }
        )
    }

    /**
     * launch returns at once. Collection keeps running until the ViewModel is cleared; each
     * emission replaces the airport list.
     */
    suspend fun getAirportListAndUpdateUIState() {
        viewModelScope.launch {
            // Null airports from the repository are dropped before storing.
            appUseCaseProvider.getAllAirports().collect { airports ->
                _uiState.update { state ->
                    state.copy(
                        airportList = airports.filterNotNull()
                    )
                }
            }
        }
    }

    /**
     * Holds the running search so that a new one can cancel it.
     */
    private var flightScheduleJob: Job? = null

    fun getFlightSchedules(
        origin: String,
        destination: String,
        departureDate: String,
    ) {
        // Cancelling the previous search stops its collection, so a slower earlier response cannot
        // replace the results of a newer search.
        flightScheduleJob?.cancel()
        flightScheduleJob = viewModelScope.launch {
            flow<Resource<FlightSchedules>> {
                // fetch writes Resource values into this flow's collector; each one is handled
                // below in the order it is emitted.
                FlightScheduleTokenFetch(origin, destination, departureDate, flightScheduleUseCase).fetch(this)
            }
                .collect { tokenId ->
                    val data = tokenId.data?.data
                    when (tokenId.status) {
                        // Loading is not shown from here; showloading and showRouteLoading set the
                        // flags, and only the success branch with data and the error branch below
                        // clear them.
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            data?.let {
                                // Options come from the new response, across all legs of all
                                // itineraries.
                                val aircraftFilters = mapAircraftTypes(data)
                                // The cast throws if any filter is not a FilterType.List. Every
                                // saved filter must be list-typed, and the same applies below and
                                // in setApplyFilterData. The new options carry new random ids, so
                                // the merges keep one entry per title (the one shown before).
                                val updatedAircraftFilterData = _uiState.value.filterData?.map { filters ->
                                    val filterTypes =
                                        filters.filterTypes as FilterType.List
                                    // Only the filter titled exactly "Aircraft" gets new options.
                                    // A type whose subFilters is null stays null, since union runs
                                    // only on an existing set. The "All Aircraft" entry with fixed
                                    // id 11 is added on each search and then collapsed by title.
                                    if (filters.title1 == "Aircraft") {
                                        filters.copy(
                                            filterTypes = FilterType.List(
                                                filterTypes.list.map { types ->
                                                    val newSubFilters = types.subFilters?.union(
                                                        aircraftFilters.union(
                                                            setOf(
                                                                SubFilters(
                                                                    "All Aircraft",
                                                                    null,
                                                                    false,
                                                                    11.toLong(),
                                                                    true
                                                                )
                                                            )
                                                        )
                                                    )?.distinctBy { it.title }
                                                    types.copy(
                                                        subFilters = newSubFilters
                                                    )
                                                }

                                            )
                                        )
                                    } else {
                                        filters
                                    }

                                }
                                // If filterData is null because the sheet was never loaded, both
                                // merges yield null and filterData stays null.
                                val updatedData = updatedAircraftFilterData?.map { filters ->
                                    val filterTypes =
                                        filters.filterTypes as FilterType.List
                                    // The same merge for transit airports, with fixed id 41 for
                                    // "All Airport".
                                    if (filters.title1 == "Transit Location") {
                                        val uniqueSubfilters = fetchTransitLocationAndUpdate(data)
                                        filters.copy(
                                            filterTypes = FilterType.List(
                                                filterTypes.list.map { types ->
                                                    val newSubFilters =
                                                        types.subFilters?.union(
                                                            uniqueSubfilters.union(
                                                                setOf(
                                                                    SubFilters(
                                                                        "All Airport",
                                                                        null,
                                                                        false,
                                                                        41.toLong(),
                                                                        true
                                                                    )
                                                                )
                                                            )
                                                        )?.distinctBy { it.title }
                                                    types.copy(
                                                        subFilters = newSubFilters
                                                    )
                                                }

                                            )
                                        )
                                    } else {
                                        filters
                                    }
                                }
                                // applyFilterCount is reset here and recounted by
                                // setApplyFilterData after the wait.
                                _uiState.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        isLoadingForRouteTab = false,
                                        flightScheduleResponse = data,
                                        error = null,
                                        filterData = updatedData,
                                        applyFilterCount = 0
                                    )
                                }
                                // filterData is read after the wait, so a filter change made
                                // during it is the one applied. With no stored filters, the empty
                                // list lets every itinerary through, sorted by the current choice.
                                delay(500)
                                setApplyFilterData(applyFilters = _uiState.value.filterData ?: listOf())
                            }
                        }

                        else -> {
                            // a failed search (or a day with no flights) shows no flights, not the last ones
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    isLoadingForRouteTab = false,
                                    error = tokenId.message,
                                    flightScheduleResponse = null,
                                    flightFilterList = null
                                )
                            }
                        }
                    }

                }
        }
    }

    /**
     * Sets isLoading only; it is cleared when a later search in getFlightSchedules ends in success
     * with data or in an error.
     */
    fun showloading() {
        _uiState.update { state ->
            state.copy(isLoading = true)
        }
    }

    /**
     * Random.nextLong can return a different id on every call, so generated options are matched by
     * title, never by id.
     */
    private fun generateRandomId(): Long {
        return Random.nextLong()
    }


    /**
     * Collects the aircraft type name of every leg, normalized with toPascalCase, drops duplicates
     * and nulls, and makes one option per name with a new random id; null or empty input gives an
     * empty list. filterByAircraft compares selections against the same toPascalCase form, so both
     * must stay in step.
     */
    private fun mapAircraftTypes(flightData: List<Data?>?): List<SubFilters> {
        val data = arrayListOf<String?>()
        flightData?.forEach {
            val innerData = it?.flights?.map {
                it?.airCraftTypeName.toPascalCase()
            } ?: emptyList()
            data.addAll(innerData)
        }
        return data.distinct().filterNotNull().map {
            SubFilters(
                it, null, false,
                generateRandomId(), false
            )
        }
    }

    /**
     * Labels take the form city (CODE), with the city passed through toPascalCase and the code
     * upper-cased, e.g. code "bom" shows as "(BOM)"; a missing city or code leaves that part
     * empty. For a three-leg itinerary only the last connection counts, not the first.
     * filterByTransitLocation builds the same label, and a selected airport matches only if both
     * stay identical.
     */
    private fun fetchTransitLocationAndUpdate(flightData: List<Data?>?): List<SubFilters> {
        val data = flightData?.mapNotNull {
            // Only connecting itineraries have a transit airport: the origin of the last leg
            val transitOrigin =
                if ((it?.flights?.size ?: 0) > 1) it?.flights?.lastOrNull()?.origin else null
            val originCity = transitOrigin?.let { origin ->
                "${(origin.airportCity ?: "").toPascalCase()} (${(origin.airportCode ?: "").uppercase()})"
            }
            originCity
        } ?: emptyList()
        return data.map {
            SubFilters(
                it, null, false,
                generateRandomId(), false,
            )
        }.distinctBy { it.title }
    }

    private fun matchesTransitTimeCriteria(
        transitTimeInSeconds: Int,
        transitType: TransitTimeType
    ): Boolean {
        // Integer division turns seconds into whole minutes, so the thresholds below are minutes:
        // 5400 s is 90, which falls in ONE_TO_TWO_HOURS, and 3599 s is 59, which counts as less
        // than one hour. The two middle ranges include both ends.
        val transitTimeInHours = transitTimeInSeconds / 60
        return when (transitType) {
            TransitTimeType.ALL -> true
            TransitTimeType.LESS_THAN_1_HR -> transitTimeInHours < 60
            TransitTimeType.ONE_TO_TWO_HOURS -> transitTimeInHours in 60..120
            TransitTimeType.TWO_TO_FIVE_HOURS -> transitTimeInHours in 120..300
            TransitTimeType.MORE_THAN_5_HOURS -> transitTimeInHours > 300
        }
    }

    /**
     * An itinerary matches when any leg has a connectionTime in the range; if no leg has a
     * connection time, it fails even for ALL.
     */
    private fun isTransitTimeMatched(data: Data?, transitTimeType: TransitTimeType): Boolean {
        // Check if any transit time meets the selected transitTimeType criteria
        return data?.flights?.any { flight ->
            flight?.connectionTime != null &&
                    matchesTransitTimeCriteria(
                        flight.connectionTime.toInt(),
                        transitTimeType
                    )
        } ?: false
    }

    /**
     * Unlike the merge in getFlightSchedules, this replaces the aircraft and transit options
     * outright with ones built from the current response, with the "All" entry last. Before any
     * search the response is null, so only the "All" entry is listed. Other filters are kept as
     * saved, and applyFilterCount and the shown list are left unchanged.
     */
    fun getInitFilterData() {
        viewModelScope.launch {
            val savedFilters = appUseCaseProvider.getFlightScheduleFilterData()
            val response: List<Data?>? = _uiState.value.flightScheduleResponse
            val updatedFilters = savedFilters.map { filters ->
                val filterTypes = filters.filterTypes as FilterType.List
                when (filters.title1) {
                    "Transit Location" -> {
                        val uniqueSubfilters = fetchTransitLocationAndUpdate(response) +
                                listOf(SubFilters("All Airport", null, false, 41.toLong(), true))
                        filters.copy(
                            filterTypes = FilterType.List(
                                filterTypes.list.map { types ->
                                    types.copy(
                                        subFilters = uniqueSubfilters
                                    )
                                }
                            )
                        )
                    }

                    "Aircraft" -> {
                        val uniqueSubfilters = mapAircraftTypes(response) +
                                listOf(SubFilters("All Aircraft", null, false, 11.toLong(), true))
                        filters.copy(
                            filterTypes = FilterType.List(
                                filterTypes.list.map { types ->
                                    types.copy(
                                        subFilters = uniqueSubfilters
                                    )
                                }
                            )
                        )
                    }

                    else -> filters
                }
            }

            _uiState.update { state ->
                state.copy(filterData = updatedFilters)
            }
        }
    }
    /**
     * Stops are the leg count minus one: one leg is "Non-Stop", two legs "One Stop", three or more
     * "More than 1 stop". An unknown label, or an itinerary with no flights list, fails even for
     * "All".
     */
    private fun filterByStops(data: Data?, stopType: String?): Boolean {
        val stopCount = data?.flights?.size
        return stopCount?.let {
            when (stopType) {
                "Non-Stop" -> it == 1
                "One Stop" -> it == 2
                "More than 1 stop" -> it > 2
                "All" -> true
                else -> false
            }
        } ?: false
    }
    /**
     * "All Aircraft" passes everything. Otherwise an itinerary passes when any one leg's type
     * matches, so a trip with mixed aircraft matches each of its types. A null selection fails.
     */
    private fun filterByAircraft(flightsData: Data?, selectedAircraftType: String?): Boolean {
        if (selectedAircraftType == "All Aircraft") return true
        return flightsData?.flights?.any { flightData ->
            selectedAircraftType?.equals(
                flightData?.airCraftTypeName.toPascalCase() ?: ""
            ) == true
        } ?: false
    }

    /**
     * "All Airport" passes everything; a non-stop itinerary has no transit label and fails any
     * specific airport.
     */
    private fun filterByTransitLocation(data: Data?, transitLocation: String?): Boolean {
        if (transitLocation == "All Airport") return true
        val originCity = data?.let {
            val origin = if ((it.flights?.size ?: 0) > 1) it.flights?.lastOrNull()?.origin else null
            origin?.let { transitOrigin ->
                "${(transitOrigin.airportCity ?: "").toPascalCase()} (${(transitOrigin.airportCode ?: "").uppercase()})"
            }
        }
        return originCity != null && transitLocation == originCity
    }

    /**
     * An itinerary must pass every sub type present, such as Departure or Arrival, and within one
     * sub type any of its selected labels. Example: Departure ["8:00 - 12:00 Morning"] with
     * Arrival ["16:00 - 20:00 Evening", "After 20:00 Night"] keeps a trip leaving at 09:15 and
     * arriving at 21:30. 20:00 belongs to Evening because Night starts at 20:01. An unknown label
     * gets 00:00 to 00:00, which matches only midnight. An empty map passes everything.
     */
    private fun filterByTime(data: Data?, subGroup: Map<String, List<String>>): Boolean {
        return subGroup.all { (subType, selectedTypes) ->
            selectedTypes.any { selectedType ->
                val (startTime, endTime) =
                    when (selectedType) {
                        "Any Time" -> Pair(LocalTime.parse("00:00"), LocalTime.parse("23:59"))
                        "Before 8:00 Early Morning" -> Pair(LocalTime.parse("00:00"), LocalTime.parse("07:59"))
                        "8:00 - 12:00 Morning" -> Pair(LocalTime.parse("08:00"), LocalTime.parse("11:59"))
                        "12:00 - 16:00 Afternoon" -> Pair(LocalTime.parse("12:00"), LocalTime.parse("15:59"))
                        "16:00 - 20:00 Evening" -> Pair(LocalTime.parse("16:00"), LocalTime.parse("20:00"))
                        "After 20:00 Night" -> Pair(LocalTime.parse("20:01"), LocalTime.parse("23:59"))
                        else -> Pair(LocalTime.parse("00:00"), LocalTime.parse("00:00"))
                    }
                when (subType) {
                    "Departure" -> {
                        data?.flights?.firstOrNull()?.origin?.departureLocalTime?.let {
                            isSelectedTimeInRange(it, startTime, endTime)
                        } ?: false
                    }

                    "Arrival" -> {
                        data?.flights?.lastOrNull()?.destination?.arrivalLocalTime?.let {
                            isSelectedTimeInRange(it, startTime, endTime)
                        } ?: false
                    }

                    "Transit" -> {
                        // The time range above is not used for Transit. An unknown label falls
                        // back to ALL, which still needs a connection time on some leg.
                        val transitTimeType = when (selectedType) {
                            "Less Than 1 Hr" -> TransitTimeType.LESS_THAN_1_HR
                            "ALL" -> TransitTimeType.ALL
                            "1-2 Hours" -> TransitTimeType.ONE_TO_TWO_HOURS
                            "2-5 Hours" -> TransitTimeType.TWO_TO_FIVE_HOURS
                            "More Than 5 Hours" -> TransitTimeType.MORE_THAN_5_HOURS
                            else -> TransitTimeType.ALL
                        }
                        isTransitTimeMatched(data, transitTimeType)
                    }

                    else -> false
                }
            }
        }
    }
    /**
     * Groups by filter type title and keeps the sub filter titles, with null parts becoming "".
     * Example: ("Time","Departure","After 20:00 Night") and ("Time","Arrival","Any Time") give
     * {"Departure": ["After 20:00 Night"], "Arrival": ["Any Time"]}.
     */
    private fun subgroupSelectedTypes(selectedTypes: List<Triple<String?, String?, String?>>): Map<String, List<String>> {
        return selectedTypes.groupBy { it.second ?: "" }.mapValues {
            it.value.map { it.third ?: "" }
        }
    }
    /**
     * An itinerary must pass every main filter group, while within Aircraft, Stops or Transit
     * Location any one selected option is enough. A main filter with any other title rejects every
     * itinerary. With no selections the group map is empty, all passes every item, and the full
     * response comes back sorted.
     */
    fun setApplyFilterData(applyFilters: List<Filters>) {
        // Transform the selected sub filters of the selected filter types into a list of generic Triples
        val selectedTypes = applyFilters.flatMap { filters ->
            (filters.filterTypes as FilterType.List).list.flatMap { types ->
                types.takeIf { it.isSelected() }?.subFilters?.filter {
                    // Only sub filters of a selected type count, and only those set to true; null
                    // counts as unselected.
                    it.isSelected == true
                }?.map {
                    Triple(filters.title1, types.title, it.title)
                } ?: listOf()
            }
        }

        // Group the selected types by their first element (main filter type)
        val groupByMainType = selectedTypes.groupBy { it.first }

        // Get the full list of flight data
        val response = _uiState.value.flightScheduleResponse

        // Apply filters to the response data based on the grouped filter types
        val filteredList = response?.let { data ->
            data.filter { item ->
                groupByMainType.all { (mainType, subLists) ->
                    when (mainType) {
                        "Aircraft" -> {
                            // Check if any selected sub-type matches the filter criteria for aircraft
                            subLists.any {
                                filterByAircraft(item, it.third)
                            }
                        }

                        "Time" -> {
                            // Time filter is a special case, handled by a different logic structure
                            filterByTime(item, subgroupSelectedTypes(selectedTypes = subLists))
                        }

                        "Stops" -> {
                            // Check if any selected stops match the filter criteria
                            subLists.any {
                                filterByStops(item, it.third)
                            }
                        }

                        "Transit Location" -> {
                            // Check if any selected transit location matches the filter criteria
                            subLists.any {
                                filterByTransitLocation(item, it.third)
                            }
                        }
                        else -> false
                    }
                }
            }
        }

        // Get the current sorting information
        val selectedSortBy = _uiState.value.selectedSortByAndSortingType
        // Apply current sorting order to the filtered list
        val originalData = filteredList?.let {
            // A null response leaves both stored lists null.
            getAppliedSortingList(
                list = filteredList,
                sortingAndSortedType = selectedSortBy
            )
        }

        // Update UI state with the newly filtered and sorted data
        _uiState.update {
            // recommendFlightFilterList keeps the filtered order before sorting, which
            // setSortByListData uses for RECOMMENDED. applyFilterCount is the number of filters
            // with at least one selected type. A search re-applies no filters as an empty list,
            // which stays null: the Filters button loads the sheet only while filterData is null.
            it.copy(
                flightFilterList = originalData,
                recommendFlightFilterList = filteredList,
                filterData = applyFilters.ifEmpty { null },
                applyFilterCount = applyFilters.count { types ->
                    (types.filterTypes as FilterType.List).list.any {
                        it.isSelected()
                    }
                }
            )
        }
    }

    /**
     * Clears both external route fields together.
     */
    fun clearExternalRouteAndData() {
        _uiState.update { state ->
            state.copy(
                externalRoute = null,
                externalData = null
            )
        }
    }

    /**
     * Restores the full response with the current sort and drops all filters.
     * recommendFlightFilterList is left as it was, but with applyFilterCount at 0
     * setSortByListData reads the full response for RECOMMENDED instead.
     */
    fun resetFilter() {
        val selectedSortBy = _uiState.value.selectedSortByAndSortingType
        _uiState.update { state ->
            state.copy(
                flightFilterList = _uiState.value.flightScheduleResponse?.let {
                    getAppliedSortingList(
                        list = it,
                        sortingAndSortedType = selectedSortBy
                    )
                },
                filterData = null,
                applyFilterCount = 0
            )
        }
    }

    /**
     * Controls the route-tab loading flag separately from isLoading; getFlightSchedules clears
     * both when a search ends in success with data or in an error.
     */
    fun showRouteLoading(isLoading: Boolean) {
        _uiState.update { state ->
            state.copy(isLoadingForRouteTab = isLoading)
        }
    }

}
