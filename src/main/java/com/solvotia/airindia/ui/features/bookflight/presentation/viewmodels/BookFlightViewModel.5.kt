package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationUseCase
import app.bookflight.domain.BookFlightUseCase
import calendar.CalendarFareData
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.models.TripData
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.AlertState
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.datastore.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mytrip.MyTripUseCaseProvider
import org.json.JSONObject
import org.threeten.bp.LocalDate as f_2
import com.google.gson.Gson as i_2

@HiltViewModel
class BookFlightViewModel @Inject constructor(
    private val bookFlightUseCase: BookFlightUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    val aiDataStore: PreferenceStore,
    private val myTripUseCase: MyTripUseCaseProvider,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(BookFlightUIState())

    val uiState: StateFlow<BookFlightUIState> = _uiState.asStateFlow()

    private val _alertState = MutableStateFlow(AlertState())

    val alertState: StateFlow<AlertState> = _alertState.asStateFlow()


    /**
     * Suspends the caller until the search flow completes, handling every emitted state.
     */
    internal suspend fun multiCityFlightSearch(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?,
    ) =
        bookFlightUseCase.getMultiCityDataFromServer(flightBookingDetails = flightBookingDetails)
            .collect { state ->
                flightSearchState(
                    state,
                    flightBookingDetails = flightBookingDetails,
                    membershipData = memberShipData
                )
            }


    private fun retrieveFareForCalendar(
        fareCalendarResponse: FareCalendarResponse?,
        departureDate: f_2? = null,
        returnDate: f_2? = null,
        tripType: TripType
    ): CalendarFareData {
        val isRoundTrip = tripType == TripType.ROUND_TRIP

        val fares = fareCalendarResponse?.data?.fares?.mapNotNull { fare ->
            val dateStr = when {
                // The return date keys the fare only when both dates are given and the trip is
                // round trip; otherwise the departure date is used. Fares whose chosen date is
                // null are dropped.
                departureDate != null && returnDate != null && isRoundTrip -> fare.returnDate
                else -> fare.departureDate
            }

            dateStr?.let {
                // A missing price value or unit becomes an empty string, so a dated fare always
                // keeps its calendar entry.
                Triple(
                    first = it,
                    second = fare.totalPrice?.priceLabel?.value.orEmpty(),
                    third = fare.totalPrice?.priceLabel?.unit.orEmpty()
                )
            }
        }.orEmpty()

        // Currency comes from the first fare that carries one and is null when none does, so a
        // currency on any later fare is never read.
        val currency = fareCalendarResponse?.data?.fares
            ?.firstOrNull { it.totalPrice?.currency != null }?.totalPrice?.currency

        return CalendarFareData(fares, currency)
    }

    private fun shouldUseCashPlusPoint(flightBookingDetails: FlightBookingDetails): Boolean {
        if (!uiState.value.isUserLoggedIn) return false
        // True only for a logged-in user paying by "CP" on a trip that is not multi-city; any
        // other payBy value or a multi-city trip gives false.
        return !(flightBookingDetails.payBy != "CP" || flightBookingDetails.tripType == TripType.MULTI_CITY)
    }

    fun addTripDetailsToDB(tripDataString: String, shouldNotifyWithSound: Boolean) {
        // Runs off the main thread because of the JSON parsing and storage work.
        viewModelScope.launch(Dispatchers.Default) {
            // Set before parsing, so it stays true even when parsing fails or the trip is already
            // saved.
            aiDataStore.orderConfirmed = true
            try {
                // Reads "pageTripData" nested under "data"; a missing key or malformed JSON throws
                // into the catch below.
                val isSharedFlow = JSONObject(
                    JSONObject(tripDataString).get("data").toString()
                )
                    .get("pageTripData").toString()
                val tripData = i_2().c(TripData::class.java, isSharedFlow) as TripData

                val tripId: String? = tripData.id
                val lastName: String? =
                    tripData.travelers?.firstOrNull()?.names?.firstOrNull()?.lastName

                // Both the id and the first traveler's first last name are needed to store the
                // trip; otherwise it exits without any state change.
                if (tripId.isNullOrEmpty() || lastName.isNullOrEmpty()) return@launch

                val isExists: Boolean = myTripUseCase.isTripSaved(tripId)
                // An already saved trip is not stored again, so a repeated confirmation is
                // ignored.
                if (isExists) return@launch

                // Only the failure callback shown resets this flag to false.
                _uiState.update { state->
                    state.copy(updateMayItProgress = true)
                }
                myTripUseCase.addTripDetailsToDB(
                    tripId = tripId,
                    lastName = lastName,
                    onTripDetailsSaved = { _, _, _ ->
                        _uiState.update { state->
                            state.copy(
                                tripId = tripId,
                                lastName = lastName,
                                updatePeriodicOrderStatus = true,
                                isParkingAdded = false
                            )
                        }
                    },
                    onTripDetailsFailed = { _, _ ->
                        _uiState.update { state -> state.copy(updateMayItProgress = false) }
                    }
                )
                // Runs after the save call returns and does not depend on which callback fires.
                if (shouldNotifyWithSound) AIUtils.notifyUserWithSound(context, R.raw.payment_success)
            } catch (e: Exception) {
                // Failures are only printed; the UI state is not told.
                e.printStackTrace()
            }
        }
    }

    fun clearBookFlightUIState(){
        _uiState.update { state->
            state.copy(
                bookFlightCurrentScreen = BookFlightRoute.BOOK_FLIGHT,
                bookFlightPreviousScreen = null,
                flightBookingDetails = FlightBookingDetails(),
                flightSearchResult = null,
                isFlightSearchLoading = false
            )
        }
    }

    fun clearFareCalendarData() {
        _uiState.update { state -> state.copy(fareCalendarDataForCurrentMonth = null)}
    }

    fun clearFlightBookingDetailsSelectedDates() {
        // Resets to one empty date pair, not an empty list, and drops the fare calendar built for
        // the old dates.
        _uiState.update { state -> state.copy(
            flightBookingDetails = state.flightBookingDetails.copy(
                selectedDates = listOf(Pair(null, null)),
            ),
            fareCalendarData = null
        ) }
    }

    fun clearFromAndToAirport() {
        // Leaves a single leg with both airports empty, dropping any other legs.
        _uiState.update { state -> state.copy(
            flightBookingDetails = state.flightBookingDetails.copy(
                airportList = listOf(Pair<AirportDetails?, AirportDetails?>(null, null)),
            )
        ) }
        // Concessions depend on the airports, so they are recomputed after clearing.
        updateConcessions()
    }

    fun clearTicketNumber() {
        _uiState.update { state -> state.copy(isTicketNumberVerified = false, ticketNumber = null)}
    }

    fun clearToAirport() {
        // Keeps the first leg's origin and discards every other leg.
        _uiState.update { state ->
            state.copy(
                flightBookingDetails = state.flightBookingDetails.copy(
                    airportList = listOf(
                        Pair<AirportDetails?, AirportDetails?>(
                            state.flightBookingDetails.airportList?.firstOrNull()?.first,
                            null
                        )
                    )
                ),
            )
        }
    }

    fun doLogout(onLogoutComplete: () -> Unit) {
        viewModelScope.launch {
            authenticationUseCase.logout(
                onLogout = {
                    onLogoutComplete()
                }
            )
        }
    }

    suspend fun getClassTypeFromDbFilterByName(className: String): ClassType? =
        bookFlightUseCase.repository.getClassTypeFromDbFilterByName(className)

}
