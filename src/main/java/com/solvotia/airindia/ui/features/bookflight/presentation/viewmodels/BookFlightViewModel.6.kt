package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightLoyaltyAppPushData
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleTravelData
import app.flight.bookingcompare.ConcessionDefaults
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bookflight.domain.BookFlightUseCase

@HiltViewModel
class BookFlightViewModel @Inject constructor(private val bookFlightUseCase: BookFlightUseCase) : ViewModel() {


    private val _uiState = MutableStateFlow(BookFlightUIState())
    val uiState: StateFlow<BookFlightUIState> = _uiState.asStateFlow()



    private var concessionTypesDetail = listOf<CategoryWithConcessionType>()

    fun initConcession() {
        viewModelScope.launch {
            bookFlightUseCase.repository.getConcessionTypes().collectLatest {
                concessionTypesDetail = it
                // Every emission replaces the cached types and rebuilds the list for category "D",
                // so the screen follows changes in the stored concession types.
                getConcessionTypesOfCategoryAndUpdateState("D")

            }
        }

    }
    fun getConcessionTypesOfCategoryAndUpdateState(selectedCategory: String) {
        val selectedClass = _uiState.value.flightBookingDetails.classType?.classValue
        val currentConcession = _uiState.value.flightBookingDetails.concessionDetails

        var concessionType = concessionTypesDetail.find {
            it.concessionCategory?.category == selectedCategory
        }

         val filteredList = concessionType?.concessionTypeEntities?.mapNotNull {
           // An entity is kept only if it links to the currently selected class; its cffCode and
           // corporateCode come from that link. A null class matches only links whose classValue
           // is null.
           val classLink=  it.concessionClassTypes.firstOrNull { it.classValue==selectedClass }
                 classLink?.let { _classLink ->
                     ConcessionDetails(
                         id = it.concessionTypeEntity.id,
                         concessionName = it.concessionTypeEntity.concessionTypeName ?: "",
                         concessionaryCode = it.concessionTypeEntity.concessionCode ?: "",
                         concessionCategory = concessionType?.concessionCategory?.category ?: "",
                         cffCode = _classLink.cffCode,
                         corporateId  = _classLink.corporateCode
                     )
                 }


        } ?: emptyList()

        val finalList = filteredList.toMutableList()

        // The default entry goes first, and only when at least one concession matched. An empty
        // list stays empty, which hides the review-and-update section.
        if (finalList.isNotEmpty()) {
            finalList.add(0, ConcessionDefaults.defaultConcessionDetails)
        }

        // The current choice is kept only if an entry with the same category and code is in the
        // new list. Otherwise it is reset to the default, so a class or category change cannot
        // leave an unavailable concession selected.
        val isCurrentValid = finalList.any {
            it.concessionCategory == currentConcession?.concessionCategory &&
                    it.concessionaryCode == currentConcession?.concessionaryCode
        } && currentConcession != null

        val newConcession = if (isCurrentValid) currentConcession else ConcessionDefaults.defaultConcessionDetails

        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    concessionDetails = newConcession,
                ),
                isConcessionReviewAndUpdateVisible = finalList.isNotEmpty(),
                updatedConcessionList = finalList
            )


        }
    }

    fun getRecentSearchesFromDB() {
        viewModelScope.launch {
            bookFlightUseCase.repository.getRecentSearches()
                .collect { searches ->
                    if (searches.isNotEmpty()) {
                    // An empty emission leaves the previously shown searches in place.
                    _uiState.update { state ->
                        state.copy(
                            recentSearchesListEntity = searches.sortedByDescending {
                                // Descending rank puts SUG_FLIGHT (1) first, then SUG_AIRPORT (0),
                                // then everything else (-1). The sort is stable, so each group
                                // keeps its incoming order.
                                when {
                                    it.searchType.equals("SUG_FLIGHT", ignoreCase = true) -> 1
                                    it.searchType.equals("SUG_AIRPORT", ignoreCase = true) -> 0
                                    else -> -1
                                }
                            }
                        )
                    }
                    }
                }
        }
    }

    suspend fun initAPIAndDBCalls() {
        // Class types and concessions are set up before flight data is fetched. Recent searches
        // start loading without waiting for either.
        viewModelScope.launch {
            initClassTypesAndConcessions()
            bookFlightUseCase.repository.fetchFlightData()
        }
        getRecentSearchesFromDB()

    }

    fun invokeFlightScheduleSearchFlight(data: Any, uiState: BookFlightUIState) {
        // Throws if data is not a FlightScheduleTravelData.
        data as FlightScheduleTravelData
        val flightBookingDetails = FlightBookingDetails(
            tripType = data.tripType,
            airportDetails = listOf(
                Pair(
                    data.fromAirport,
                    data.toAirport
                )
            ),
            dates = listOf(
                Pair(
                    first = data.travelDate?.first,
                    second = data.travelDate?.second
                )
            ),
            concessionDetails = uiState.flightBookingDetails.concessionDetails
        )
        searchFlight(flightBookingDetails)
    }

    suspend fun invokeLoyaltyAppPushSearchFlight(data: Any?, uiState: BookFlightUIState) {
        // Throws if data is null or of another type.
        data as BookFlightLoyaltyAppPushData
        val flightBookingDetails = FlightBookingDetails(
            tripType = data.tripType ?: TripType.ROUND_TRIP,
            airportDetails = listOf(
                Pair(
                    data.origin?.let { getAirportDetailsSuspend(it) },
                    data.destination?.let { getAirportDetailsSuspend(it) }
                )
            ),
            dates = listOf(
                Pair(
                    first = data.startDate?.let { DateUtils.convertDateToMillis(it) },
                    second = data.returnDate?.let { DateUtils.convertDateToMillis(it) }
                )
            ),
            numberOfTravelers = Triple(
                data.adult?.toIntOrNull() ?: 1,
                data.child?.toIntOrNull() ?: 0,
                data.infant?.toIntOrNull() ?: 0
            ),
            classType = getClassTypeFromDbFilterByName(data.classType?:""),
            concessionDetails = uiState.flightBookingDetails.concessionDetails
        )
        searchFlight(flightBookingDetails)
    }

    fun isFromNotificationScreen(fromNotification: Boolean) {
        _uiState.update {
            it.copy(
                isFromNotificationScreen = fromNotification
            )
        }
    }


    fun isInternationalFlight(
        firstAirport: AirportDetails?,
        secondAirport: AirportDetails?
    ): Boolean {
        // Returns false when either airport is unknown. IN to IN is domestic; any other country on
        // either end counts as international.
        if (firstAirport != null && secondAirport != null) {
            val isDomestic =
                (firstAirport.countryCode == "IN" && secondAirport.countryCode == "IN")
            return !isDomestic
        }
        return false
    }

}
