package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import app.flight.bookingcompare.ConcessionDefaults
import app.datastore.PreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentOption
import payment.PaymentOptionMapper
import usecase.AppUseCaseProvider

/**
 * View model that drives the book-flight screen.
 */
class BookFlightViewModel(
    private val aiDataStore: PreferenceStore,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
) : ViewModel() {
    private var _uiState: MutableStateFlow<BookFlightUIState> = MutableStateFlow(BookFlightUIState())

    private var destinationAirportImageUpdateJob: Job? = null
    private var updateConcessionJob: Job? = null

    private var concessionTypesDetail: List<CategoryWithConcessionType?> = emptyList()

    fun updateClassType(classType: ClassType) {
        val concessionDetails =
            _uiState.value.flightBookingDetails.concessionDetails

        val selectedCategory =
            concessionTypesDetail.firstOrNull {
                // When concessionDetails is null, this matches an entry whose category is also
                // null.
                it?.concessionCategory?.category == concessionDetails?.concessionCategory
            }

        val classTypes =
            selectedCategory
                ?.concessionTypeEntities
                ?.firstOrNull {
                    // Type names are compared case-insensitively, while the concession code must
                    // match exactly.
                    it.concessionTypeEntity.concessionTypeName?.uppercase() ==
                        concessionDetails?.title?.uppercase() &&
                        it.concessionTypeEntity.concessionCode == concessionDetails?.concessionaryCode
                }?.concessionClassTypes

        // Only a non-default concession can block a class change. With the default details, any
        // class type is accepted.
        val isDefaultConcessionDetails = concessionDetails == ConcessionDefaults.defaultDetails
        // A missing or empty class list counts as unsupported, so a non-default concession with no
        // class entries always raises the alert.
        val isClassTypeSupported =
            classTypes
                ?.takeIf { it.isNotEmpty() }
                ?.any { it.classValue == classType.classValue } == true

        // On rejection, state and class type are left unchanged and only the alert is shown.
        if (!isDefaultConcessionDetails && !isClassTypeSupported) {
            showOrHideClassTypeNotApplicableAlert(show = true)
            return
        }

        _uiState.update { currentState ->
            currentState.copy(
                flightBookingDetails =
                    currentState.flightBookingDetails.copy(
                        concessionDetails =
                            currentState.flightBookingDetails.concessionDetails?.copy(
                                familyCffCode = classTypes?.firstOrNull {
                                    it.classValue == classType.classValue
                                }?.cffCode,
                                familyCorporateCode = classTypes?.firstOrNull {
                                    it.classValue == classType.classValue
                                }?.corporateCode,
                            ),
                        classType = classType,
                    ),
                showClassTypeNotApplicableAlert = false,
            )
        }
        // Concessions are refreshed because the class type has changed.
        updateConcessions()
    }

    fun updateConcessions() {
        // Waits for the previous concession job before reading state, so overlapping requests
        // apply in launch order rather than racing.
        updateConcessionJob =
            viewModelScope.launch {
                // Let the previous concession update finish first.
                updateConcessionJob?.join()
                // Only the first origin/destination pair is used, with origin first and
                // destination second.
                val flightAirportListIndex = _uiState.value.flightBookingDetails.airportList
                val originAirportCode = flightAirportListIndex?.firstOrNull()?.first
                val destinationAirportCode =
                    _uiState.value.flightBookingDetails.airportList?.firstOrNull()?.second

                if (originAirportCode != null && destinationAirportCode != null) {
                    findAirportConcessionCategoryAndUpdateState(
                        originAirportCode.airportCode,
                        destinationAirportCode.airportCode,
                    )
                } else {
                    // If either airport is missing, the concession types fall back to the "DOM"
                    // category.
                    getConcessionTypesOfCategoryAndUpdateState("DOM")
                }
            }
    }

    fun updateDestinationAirportImage(airportCode: String) {
        // Cancels the previous lookup so that a late response for an earlier airport cannot
        // overwrite the current image.
        destinationAirportImageUpdateJob?.cancel()
        destinationAirportImageUpdateJob =
            viewModelScope.launch {
                appUseCaseProvider
                    .getAirportDetails(airportCode)
                    .collect { response ->
                        when (response) {
                            is ZeroBaseResult.Success -> {
                                _uiState.update {
                                    it.copy(
                                        flightBookingDetails =
                                            it.flightBookingDetails.copy(
                                                destinationAirportImageUrl = response.data?.destinationAirportImage,
                                            ),
                                    )
                                }
                            }

                            is ZeroBaseResult.Error -> {
                                // On error the image URL is cleared. Other result types leave
                                // state untouched.
                                _uiState.update {
                                    it.copy(
                                        flightBookingDetails =
                                            it.flightBookingDetails.copy(
                                                destinationAirportImageUrl = null,
                                            ),
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
            }
    }

    fun updateFilterForSwapClick(
        originAirportCode: String?,
        onSuccessCallback: (Boolean) -> Unit,
    ) {
        // For a blank or null origin, the callback is never invoked.
        if (originAirportCode.isNullOrBlank()) return

        viewModelScope.launch {
            appUseCaseProvider
                .getOriginBasedDestinations(originAirportCode)
                .collect {
                    // The callback runs once for each value the flow emits.
                    onSuccessCallback.invoke(it)
                }
        }
    }

    fun updateFlightBookingDetailsFromRecentSearch(flightBookingDetails: FlightBookingDetails?) {
        if (flightBookingDetails == null) return
        // Logged-out users cannot pay with points. POINT becomes CASH and the airports reset to
        // one empty pair, while CASH_PLUS_POINT becomes CASH and keeps its airports. The passed
        // object is changed in place.
        if (!_uiState.value.isUserLoggedIn) {
            if (flightBookingDetails.payBy == PaymentOptionMapper.toPayBy(PaymentOption.POINT)) {
                flightBookingDetails.payBy = PaymentOptionMapper.toPayBy(PaymentOption.CASH)
                flightBookingDetails.airportList = listOf(Pair(null, null))
            } else if (flightBookingDetails.payBy ==
                PaymentOptionMapper.toPayBy(PaymentOption.CASH_PLUS_POINT)
            ) {
                flightBookingDetails.payBy =
                    PaymentOptionMapper.toPayBy(PaymentOption.CASH)
            }
        }
        _uiState.update { currentState ->
            currentState.copy(
                flightBookingDetails = flightBookingDetails,
                updateOriginAirport = true,
            )
        }
        updateConcessions()
    }

    fun updateLoyaltyUserPreference(
        membershipId: String,
        phoneNumber: String,
    ) {
        // Skips the request unless AIUtils.shouldSyncAPI allows a sync, given the last call time
        // and 90.
        if (!AIUtils.shouldSyncAPI(
                aiDataStore.lastLoyaltyUserPreferenceApiCalledTime,
                90,
            )
        ) {
            return
        }
        viewModelScope.launch {
            loyaltyUseCaseProvider
                .getAndUpdateLoyaltyUserPreferences(memberId = membershipId, phoneNumber = phoneNumber)
                .collect { }
        }
    }

    fun updateMinorToAdultInfoMessageFlag(shouldShow: Boolean) =
        _uiState.update { currentState ->
            currentState.copy(showMinorToAdultInfoMessage = shouldShow)
        }

    fun updateNetworkError(isConnected: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                errorMessage = if (isConnected) null else "Network error",
            )
        }
    }

    fun updateUserLoginStatus(loggedIn: Boolean) =
        _uiState.update { currentState ->
            currentState.copy(isUserLoggedIn = loggedIn)
        }

}
