package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookflight.domain.BookFlightUseCase
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.buildFlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.validation.OktaManager
import payment.PaymentOption
import payment.PaymentOptionMapper
import org.threeten.bp.LocalDate as f_2

@HiltViewModel
class BookFlightViewModel @Inject constructor(
    private val bookFlightUseCase: BookFlightUseCase,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    private val oktaManager: OktaManager,
    private val getMinorUseCase: GetMinorUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(BookFlightUIState())
    val uiState: StateFlow<BookFlightUIState> = _uiState.asStateFlow()
    /**
     * Can be read from outside but is changed only inside this class.
     */
    var isSearchInProgress = false
        private set


    fun onConcessionOptionChanged(selectedConcession: ConcessionDetails) {
        _uiState.update {
            // The "STU" concession keeps only the first passenger count and sets the second and
            // third counts to 0. Other concessions leave the counts as they are.
            if (selectedConcession.concessionaryCode == "STU") {
                it.copy(
                    flightBookingDetails = it.flightBookingDetails.copy(
                        passengerDetails = it.flightBookingDetails.passengerDetails.copy(
                            second = 0,
                            third = 0
                        ),
                        selectedConcessionOption = selectedConcession
                    )
                )
            } else {
                it.copy(
                    flightBookingDetails = it.flightBookingDetails.copy(
                        selectedConcessionOption = selectedConcession
                    )
                )
            }
        }
    }

    fun onDialogueDismiss() {
        _uiState.update {
            it.copy(
                selectedPopUpIndex = null
            )
        }
    }

    fun onPassengerDataUpdated(updatedPassengers: Triple<Int, Int, Int>) {
        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    passengerDetails = updatedPassengers
                )
            )
        }
    }

    fun onPaymentModeChanged(paymentOption: PaymentOption) {
        // Paying with points sets the third passenger count to 0. Star Alliance airports are
        // loaded only after the state holds the new payment mode.
        val isPoint = paymentOption == PaymentOption.POINT

        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    passengerDetails = if (isPoint) {
                        it.flightBookingDetails.passengerDetails.copy(third = 0)
                    } else {
                        it.flightBookingDetails.passengerDetails
                    },
                    selectedPaymentMode = PaymentOptionMapper.map(paymentOption)
                )
            )
        }

        if (isPoint) {
            loadStarAllianceAirports()
        }
    }

    fun removeTripDetails(recentSearchItemId: Int) {
        viewModelScope.launch {
            bookFlightUseCase.removeTripDetails(recentSearchItemId)
            _uiState.update {
                // The item is dropped from the list shown on screen only after the use case has
                // finished removing it.
                it.copy(recentFlightBookingSearches = _uiState.value.recentFlightBookingSearches?.filterNot { details ->
                    details?.id == recentSearchItemId
                } as ArrayList<FlightBookingDetails?>?)
            }
        }
    }

    fun resetInitialTripType() {
        _uiState.update {
            it.copy(
                isSourceDropdownIndex = false
            )
        }
    }

    fun saveFlightBookingDetails(
        multiFlightDetails: Map<Int, Triple<AirportDetails?, AirportDetails?, Long>>,
        passengers: Triple<Int, Int, Int>,
        selectedClass: ClassType?
    ) {
        val flightBookingDetails = buildFlightBookingDetails(
            multiFlightDetails = multiFlightDetails,
            passengers = passengers,
            selectedClass = selectedClass
        )

        _uiState.update {
            it.copy(
                flightBookingDetails = flightBookingDetails
            )
        }
        // The image comes from the arrival airport of the last leg. It is skipped if that leg or
        // its airport code is missing.
        flightBookingDetails.airportList?.lastOrNull()?.second?.airportCode?.let { airportCode ->
            updateDestinationAirportImage(airportCode)
        }
        // Runs after the state update, so the concessions are worked out from the new booking
        // details.
        updateConcessions()
    }

    fun saveSelectedCalendarDateForRoundTrip(startDate: f_2?, endDate: f_2?) {
        _uiState.update {
            it.copy(
                selectedRoundTrip = startDate to endDate
            )
        }
    }

    fun searchFlight(
        flightBookingDetails:
        FlightBookingDetails
    ) {
        // Guests and cash or unset pay-by go straight to search. Any other pay-by value first
        // checks whether this account has changed from minor to adult.
        if (!uiState.value.isUserLoggedIn || flightBookingDetails.payBy == null || flightBookingDetails.payBy == "C") {
            searchFlightInvoke(flightBookingDetails = flightBookingDetails)
        } else {
            searchFlightCheckForMinorAdult(flightBookingDetails)
        }
    }


    fun searchFlightCheckForMinorAdult(flightBookingDetails: FlightBookingDetails) {
        viewModelScope.launch {
            val credentialResult =
                when (val result =
                    oktaManager.getCredentials()) {
                    is CredentialResult.Success -> {
                        // The decoded token carries the user metadata checked below. A non-success
                        // result gives null.
                        AIUtils.extractedJwtTokenToData(result.credentials.token)
                    }

                    else -> null
                }
            // A failed credential fetch leaves this null, so the regular search runs.
            if (credentialResult?.userMetadata?.minorTurnedAdult == true) {
                showLoading(true)
                getMinorUseCase.getTicket().apply {
                    when (this.status) {
                        Status.SUCCESS -> {
                            showLoading(false)
                            // If a ticket number is present, the search is replaced by a web view
                            // that carries the ticket. Without one, the search goes ahead as
                            // normal.
                            if (this.data?.ticketNumber != null) {
                                _uiState.update {
                                    it.copy(
                                        navRoute = BookFlightRoute.WEB_VIEW,
                                        webViewData = Triple(
                                            BookFlightUIState.WebViewPageHeader.MinorUpdate ,
                                            "https://www.airline.example/in/en/maharaja-club/upgrade-minor-account.html?utm_medium=email&utm_campaign=minor_adult_sign-in&ticket=${this.data.ticketNumber}",
                                            null
                                        ),
                                        ticketNumber = this.data.ticketNumber

                                    )
                                }
                            } else {
                                searchFlightInvoke(flightBookingDetails)
                            }
                        }
                        // A failed ticket lookup does not block booking; the search still runs.
                        Status.ERROR -> {
                            searchFlightInvoke(flightBookingDetails)
                        }

                        // LOADING takes no action, so no search runs on this status.
                        Status.LOADING -> {}
                    }
                }
            } else {
                searchFlightInvoke(flightBookingDetails)
            }
        }
    }

    fun searchFlightInvoke(flightBookingDetails: FlightBookingDetails) {
        // Set before the coroutine launches, so a repeated call made before the first search
        // starts returns here without running a second search.
        if (isSearchInProgress) return
        isSearchInProgress = true

        // Checked in this order: multi-city wins over cash-plus-points, which wins over the "M"
        // pay-by, and everything else uses the default search.
        val searchFunction = when {
            flightBookingDetails.tripType == TripType.MULTI_CITY -> ::multiCitySearchFunction
            shouldUseCashPlusPoint(flightBookingDetails) -> ::cashPlusPointSearchFunction
            flightBookingDetails.payBy == "M" -> ::manualPaymentSearchFunction
            else -> ::defaultSearchFunction
        }


        viewModelScope.launch {
            // Guests skip the credential and membership lookup and always search with null
            // membership data.
            if (!uiState.value.isUserLoggedIn) {
                searchFunction(flightBookingDetails, null)
                return@launch
            }
            val credentialResult = when (val result = oktaManager.getCredentials()) {
                is CredentialResult.Success -> result
                else -> null
            }
            // Without valid credentials, a cash (or unset) payment searches without membership details
            val shouldCallApi = when (flightBookingDetails.payBy) {
                "C", null -> credentialResult != null
                else -> true
            }
            if (!shouldCallApi) {
                searchFunction(flightBookingDetails, null)
                return@launch
            }

            // A search runs for every SUCCESS or ERROR the flow emits. LOADING is ignored, and an
            // ERROR still searches, just without membership data.
            loyaltyUseCaseProvider.getMyMembershipDetailsFromServer().collect { result ->
                Log.d("BookFlightViewModel",  "searchFlightInvokenull :" )

                when (result.status) {
                    Status.SUCCESS -> {
                        Log.d("BookFlightViewModel",  "searchFlightInvokeSUCCESS :" )

                        searchFunction(flightBookingDetails, result.data)
                    }
                    Status.ERROR -> {
                        Log.d("BookFlightViewModel",  "searchFlightInvokeERROR :" )
                        searchFunction(flightBookingDetails, null)
                    }
                    Status.LOADING -> {
                        Log.d("BookFlightViewModel",  "searchFlightInvokeLOADING :" )

                    }
                }
            }
        }
    }
}
