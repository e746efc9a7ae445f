package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.AppUseCaseProvider
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightDeepLinkData
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate as f_2

class BookFlightViewModel(
    internal val appUseCaseProvider : AppUseCaseProvider
) : ViewModel() {

    internal lateinit var _uiState : MutableStateFlow<BookFlightUIState>

    private var fareCalendarJob : Job? = null


    /**
     * Loads fare-calendar data with one initial request plus up to numberOfSubsequentCalls more,
     * then publishes the merged result to the UI state once. Calling it again cancels the previous
     * load.
     */
    fun searchInstanceFareForCalender(
        departureDate: f_2?,
        returnDate: f_2?,
        duration: Int?,
        range: Int?,
        numberOfSubsequentCalls: Int,
        tripType : TripType
    ) {
        // Old calendar data is cleared before the new job starts, so stale fares stay hidden while
        // the new search runs.
        clearFareCalendarData()

        // Cancel any ongoing fare calendar job
        fareCalendarJob?.cancel()

        fareCalendarJob = viewModelScope.launch {
            // Holds the latest Success data from the initial request. Later batches are merged
            // into its list.
            var farePoints : FareCalendarResponse? = null

            // Make the initial request
            val mainFareFlow =
                createFareCalendarApiRequest(departureDate, returnDate, duration, range)
            val fareCalendarFlow =
                mainFareFlow?.let { appUseCaseProvider.getFareCalendarData(request = it) }

            fareCalendarFlow?.collect { result ->
                when (result) {
                    is CustomResult.Initiating -> {

                    }
                    is CustomResult.Progress -> {

                    }
                    is CustomResult.Success -> {
                        farePoints = result.data
                    }
                    is CustomResult.DoNothing -> {

                    }
                    is CustomResult.Error -> {

                    }
                }
            }

            // Follow-up requests run only if the initial request succeeded. After an error or
            // empty result, only the single attempt is published.
            if (numberOfSubsequentCalls > 0 && farePoints != null) {
                for (i in 0 until numberOfSubsequentCalls) {
                    // Each subsequent request starts 62 days further on
                    val factor = (i + 1) * 62
                    val newDepartureDate = departureDate?.b0(factor)
                    val departureDateString = if(newDepartureDate == null){
                        null
                    }else{
                        DateUtils.formatLocalDateToStringForScheduleApi(newDepartureDate)
                    }
                    // If no date can be derived for this step, the step sends no request and the
                    // loop moves on.
                    val mainFareFlow = if (newDepartureDate == null || departureDateString == null) {
                        null
                    } else {
                        //Need to copy recent departure date sent
                        createFareCalendarApiRequest(newDepartureDate, returnDate, duration, range)?.itinerary?.copy(departureDate = departureDateString)?.let { itinerary ->
                            createFareCalendarApiRequest(newDepartureDate, returnDate, duration, range)?.copy(
                                itinerary = itinerary
                            )
                        }
                    }
                    val fareCalendarFlow =
                        mainFareFlow?.let { appUseCaseProvider.getFareCalendarData(request = it) }
                    fareCalendarFlow?.collect { result ->
                        when (result) {
                            is CustomResult.Initiating -> {

                            }
                            is CustomResult.Progress -> {

                            }
                            is CustomResult.Success -> {
                                val finalFarePoints : FareCalendarResponse? = result.data

                                finalFarePoints.let {fareCalendarResponse ->
                                    if (fareCalendarResponse != null) {
                                        fareCalendarResponse.faredPointDataList?.let {
                                            // Each later batch is inserted at the front of the
                                            // list. With two follow-up calls the order becomes
                                            // batch 2, batch 1, then the initial batch. Nothing is
                                            // merged if either list is null.
                                            farePoints?.faredPointDataList?.addAll(0,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                            is CustomResult.DoNothing -> {

                            }
                            is CustomResult.Error -> {

                            }
                        }
                    }
                }
            }

            // Runs once, after every request has finished, even when farePoints is null.
            _uiState.update { currentState ->
                currentState.copy(
                    fareCalendarData = retrieveFareForCalendar(
                        farePoints,
                        departureDate,
                        returnDate,
                        tripType
                    )
                )
            }
        }
    }

    /**
     * A null code skips the lookup and leaves that airport empty. The setup is marked complete
     * either way.
     */
    suspend fun setAirportDataToUIState(tripType: TripType, data: Pair<String?, String?>){
        val originAirport = if(data.first == null){
            null
        }else{
            getAirportDetailsSuspend(data.first)
        }
        val destinationAirport = if(data.second == null){
            null
        }else{
            getAirportDetailsSuspend(data.second)
        }
        _uiState.update { currentState ->
            currentState.copy(
                bookingDetails = FlightBookingDetails(
                    airportPair = listOf(Pair(originAirport,destinationAirport)),
                    tripType = tripType
                ),
                bookFlightInitialSetupStatus = true
            )
        }
    }

    /**
     * Builds the booking from deep-link data. Dates are given as day offsets from now.
     */
    suspend fun setDeepLinkDataToUIState(data : BookFlightDeepLinkData){
        val originAirport = getAirportDetailsSuspend(data.origin)
        val destinationAirport = getAirportDetailsSuspend(data.destination)

        _uiState.update { currentState ->
            currentState.copy(
                bookingDetails = FlightBookingDetails(
                    airportPair = listOf(Pair(originAirport,destinationAirport)),
                    tripType = data.tripType ?: TripType.ONE_WAY,
                    travelDates = listOf(Pair(
                        if(data.startDate == null || data.startDate.isEmpty()){
                            // With no start offset, the departure date is the current moment.
                            System.currentTimeMillis()
                        }else{
                            // Today plus the number of days given in the link
                            val days = ExtensionFunctions.getDigits(data.startDate)
                            val now = System.currentTimeMillis()
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = now
                            calendar.add(Calendar.DAY_OF_YEAR, days)
                            calendar.timeInMillis
                        },
                        if(data.returnDate == null || data.returnDate.isEmpty()){
                            // With no return offset, no return date is set.
                            null
                        }else{
                            val days = ExtensionFunctions.getDigits(data.returnDate)
                            val now = System.currentTimeMillis()
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = now
                            calendar.add(Calendar.DAY_OF_YEAR, days)
                            calendar.timeInMillis
                        }
                    )),
                    paxDetails = try {
                        Triple(
                            data.adult?.toInt() ?: 1,
                            data.child?.toInt() ?: 0,
                            data.infant?.toInt() ?: 0,
                        )
                    }catch (e : NumberFormatException){
                        Triple(1,0,0)
                    }
                ),
                bookFlightInitialSetupStatus = if(data.tripType == null){
                    false
                }else{
                    true
                },
            )
        }
    }

}
