package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationUseCase
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.AppUseCaseProvider

@HiltViewModel
class LandingScreenViewModel @Inject constructor(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val authenticationUseCaseProvider: AuthenticationUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; callers see the read-only uiState.
     */
    private var _uiState = MutableStateFlow(LoyaltyLandingUiState())
    var uiState: StateFlow<LoyaltyLandingUiState> = _uiState.asStateFlow()
        private set
    var updatePrimaryContactUiState: StateFlow<UpdatePrimaryContactUiState> =
        MutableStateFlow(UpdatePrimaryContactUiState()).asStateFlow()
        private set

    fun getTierBenefitsDetails() {
        viewModelScope.launch {
            // The server refresh is called before collection starts; the values shown come only
            // from the database flow.
            loyaltyLandingUseCase.getTierBenefitsDetailsFromServer()
            // Collects for as long as the flow stays open, so this coroutine lives until the flow
            // completes or the ViewModel is cleared.
            loyaltyLandingUseCase.getTierBenefitsDetailsFromDB().collect {
                _uiState.value = _uiState.value.copy(tierBenefitsDetails = it)
            }
        }
    }

    fun getTierLevels() {
        viewModelScope.launch {
            val result = loyaltyLandingUseCase.getTierLevels()
            // A null result emits nothing and leaves tierLevels unchanged.
            result?.collect {
                _uiState.value = _uiState.value.copy(tierLevels = it)
            }
        }
    }

    fun getUpgradeClassName(code: String): String {
        return appUseCaseProvider.getLocalizedString(code)
    }

    fun getVoucherDownTimeText() {
        _uiState.update { it.copy(accessToken = appUseCaseProvider.getAccessToken()) }
    }

    fun initApiCalls() {
        updateMyMembershipDetailsFromServer(false)
        updateAirlineListFromServer()
        viewModelScope.launch {
            getAirportListFromDB()
        }
        getStarAllianceFromDB()
        getStarAllianceFromServer()
    }

    fun initUpdateInfo(info: PassengerInfo) {
        // Appends to the current state's list in place; the copy below reuses that same list
        // object.
        uiState.value.pList.add(info)
        _uiState.update {
            it.copy(pList = it.pList)
        }

    }

    fun initiatePayment(params: InitiatePaymentRequest) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isInitiatePaymentInProgress = true)
            }
            // Converts the request object into a JSON object for the use case call.
            val jsonObject = Gson().toJsonTree(params).asJsonObject
            val initPaymentResp =
                loyaltyLandingUseCase.initiatePayment(jsonObject, dateToTimeStamp(params.orderDate.toString()))
            // The progress flag is cleared only when a response is emitted; if the flow finishes
            // empty, it stays true.
            initPaymentResp.collect {
                _uiState.update { state ->
                    state.copy(initiatePaymentResp = it, isInitiatePaymentInProgress = false)
                }
            }
        }
    }

    /**
     * Builds a new list with the new passenger first, so the previous state's list is left
     * untouched; for example, adding C to [A, B] gives [C, A, B].
     */
    fun insertPInfo(passengerInfo: PassengerInfo) {
        _uiState.update { state ->
            state.copy(
                pList = ArrayList(
                    listOf(
                        passengerInfo
                    ) + state.pList
                )
            )
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun isUpgradeSeatModified() {
        val bookingInformation = _uiState.value.bookingInfo

        // Any filled booking field counts as a modification; airport names only outside the points calculator.
        val isAvailable =
            !bookingInformation.bookingReference.isNullOrEmpty() ||
                    !bookingInformation.originalBookingClass.isNullOrEmpty() ||
                    !bookingInformation.flightNumber.isNullOrEmpty() ||
                    (!bookingInformation.originAirportCodeAi?.airportName.isNullOrEmpty() && !_uiState.value.isFromPointsCalculatorEnabled) ||
                    (!bookingInformation.destinationAirportCodeAi?.airportName.isNullOrEmpty() && !_uiState.value.isFromPointsCalculatorEnabled) ||
                    !bookingInformation.date.isNullOrEmpty()
        _uiState.update {
            it.copy(
                isUpgradeSeatModified = isAvailable,
            )
        }
    }

    fun landingScreenApiCalls() {
        updateLoyaltyLandingBannerDetailsFromServer()
        updateLoyaltyMembershipDetailsFromServer()
        updatePartnersDetailsFromServer()
    }

    fun logoutAndSetRoute() {
        viewModelScope.launch {
            // Redeem points are cleared before logout starts, so they are gone even if logout
            // suspends or fails.
            _uiState.value = _uiState.value.copy(
                redeemPoints = null
            )

            // Logout events are ignored here.
            authenticationUseCaseProvider.logout(onEvent = {})
        }
    }

}
