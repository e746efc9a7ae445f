package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.helpers.networkCheck
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.OtpApiStatus
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.isAirportSelectionValid
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.validateBookingReference
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.validateDateField
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import eligibility.EligibilityParam
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LandingScreenViewModel @Inject constructor(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    @ApplicationContext private val context: Context,
): ViewModel() {
    // This exposes UI state for the View to observe
    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())
    val uiState: StateFlow<LoyaltyLandingUiState> = _uiState.asStateFlow()
    val _updatePrimaryContactUiState = MutableStateFlow(UpdatePrimaryContactUiState())

    private fun updatePartnersDetailsFromServer() {
        viewModelScope.launch {
            // Fetch partners details from the server
            loyaltyLandingUseCase.getPartnersDetailsFromServer()
        }
    }

    private fun updateUiStateForError(
        message: String?,
        updateType: Boolean?
    ) {
        _updatePrimaryContactUiState.update { currentState ->
            currentState.copy(
                otpApiStatus = updateType?.let {
                    // When updateType is null, otpApiStatus becomes null whatever the message.
                    // "Unauthorized" also clears it instead of reporting an error.
                    when (message) {
                        "Network timeout", "Network error" -> OtpApiStatus.NO_NETWORK
                        "Unauthorized" -> null
                        else ->  OtpApiStatus.GENERIC_ERROR
                    }
                },
            )
        }
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
            )
        }
    }

    private fun updateUiStateForLoading(updateType: Boolean?) {
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = updateType?.let { true } ?: false,
            )
        }
    }

    private fun updateUiStateForSuccess(
        data: UpdatePrimaryContactEligibilityResponse?,
        updateType: Boolean?
    ) {
        // Only the first membership and its first phone and email are used. Missing entries become
        // empty strings.
        val membershipDetails = uiState.value.membershipDetails.firstOrNull()
        val phoneData = membershipDetails?.contact?.phones?.getOrNull(0)
        val emailData = membershipDetails?.contact?.emails?.getOrNull(0)
        val currentEmail = emailData?.address ?: ""
        // The "+" is always prefixed, so with no phone on record this yields "+" rather than an
        // empty string.
        val currentPhoneExt = "+" + (phoneData?.countryCallingCode ?: "")
        val currentPhoneNo = phoneData?.number ?: ""
        _updatePrimaryContactUiState.update { currentState ->
            currentState.copy(
                isEmailEmpty = true
                    ?.let { data?.maxEmailUpdateLimitReached == false } 
                    ?: false,
                isPhoneEmpty = true
                    ?.let { data?.maxPhoneUpdateLimitReached == false }
                    ?: false,
                otpApiStatus = updateType?.let {
                    // A null response or null flag falls through to ABLE_TO_SEND_OTP. Only an
                    // explicit true gives LIMIT_EXCEEDED.
                    if (data?.maxOtpLimitReached == true) OtpApiStatus.LIMIT_EXCEEDED else OtpApiStatus.ABLE_TO_SEND_OTP
                },
                updateType = updateType,
                currentEmail = if (updateType == true) currentEmail else null,
                currentPhoneNo = if (updateType == false) currentPhoneNo else null,
                currentPhoneExt = if (updateType == false) currentPhoneExt else null
            )
        }
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
            )
        }
    }
    /**
     * Returns false unless both origin and destination have non-empty airport names. Only then is
     * the pair passed to isAirportSelectionValid.
     */
    fun airPortCheckAi(): Boolean {
        val originAirport = _uiState.value.bookingInfo.originAirportCodeAi

        if (originAirport?.airportName?.isNotEmpty() == true) {
            val destinationAirport = _uiState.value.bookingInfo.destinationAirportCodeAi

            if (destinationAirport?.airportName?.isNotEmpty() == true) {
                val isSameAirport = isAirportSelectionValid(
                    _uiState.value.bookingInfo.originAirportCodeAi,
                    _uiState.value.bookingInfo.destinationAirportCodeAi
                )
                return isSameAirport
            }
        }
        return false
    }
    @SuppressLint("SuspiciousIndentation")
    fun buttonCalculateValidation() {
        val isEnabled =  uiState.value.pointsDetails.waySelectedCode?.isNotEmpty() == true &&
                _uiState.value.pointsDetails.cabinClassCode?.isNotEmpty() == true &&
                ((_uiState.value.pointsDetails.tierLevelEnabled&& _uiState.value.pointsDetails.tierLevelCode?.isNotEmpty() == true) ||
                        (!_uiState.value.pointsDetails.tierLevelEnabled&& _uiState.value.pointsDetails.tierLevelCode == "")) &&
                _uiState.value.pointsDetails.originAirportCodeAi?.airportName?.isNotEmpty()==true &&
                _uiState.value.pointsDetails.destinationAirportCodeAi?.airportName?.isNotEmpty()==true&&
                isAirportSelectionValid(_uiState.value.pointsDetails.originAirportCodeAi,_uiState.value.pointsDetails.destinationAirportCodeAi)
        _uiState.update { currentState ->
            currentState.copy(enableRetriveButton = isEnabled)
        }
    }
    @SuppressLint("SuspiciousIndentation")
    fun buttonValidation(){
        val bookingReference = _uiState.value.bookingInfo.bookingReference

        // Elvis binds tighter than &&, so this reads as (validated ?: false) && length > 5. A null
        // reference fails, and so does one shorter than 6 characters.
        val isBookingReferenceValid = bookingReference?.let {
            validateBookingReference(it)
        } ?: false && (bookingReference?.length ?: 0) > 5
        val isBookingClassValid = _uiState.value.bookingInfo.originalBookingClass?.isNotEmpty() == true
        // Only a flight number of exactly 3 or 4 characters is accepted, and null fails.
        val isFlightNumberValid =
            _uiState.value.bookingInfo.flightNumber?.let { it.length == 3 || it.length == 4 } ?: false
        val isAiCheckValid = airPortCheckAi()
        // A null date fails. A non-null date must pass validateDateField and be non-empty.
        val isDateValid=   _uiState.value.bookingInfo.date?.let {
            (  validateDateField(it) && it.isNotEmpty())
        } ?: false
        val value = (isBookingReferenceValid &&
                isBookingClassValid && isFlightNumberValid && isAiCheckValid && isDateValid)
        _uiState.update { currentState ->
            currentState.copy(enableRetriveButton = value)
        }
    }
    fun calculatePointsTobeNeeded(): Int{
            // The result can be negative when the balance exceeds the requirement, for example
            // 10000 required and 12000 held gives -2000. A missing membership or award counts as
            // 0.
            return getRequiredPointsToUpgrade(_uiState.value.sauaEligibilityResponse) -
                    (_uiState.value.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toInt() ?: 0)
    }
    fun checkAndUpdateNetworkStatus(){

        // Both branches clear isLoading, and only the offline branch sets an error message.
        if(!networkCheck(context)){
            _uiState.update { current ->
                current.copy(
                    errorMessage = context.getString(R.string.no_internet_connection),
                    isLoading = false,
                )
            }
        }else{
            _uiState.update { current ->
                current.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
        }
    }
    fun checkEligibility(params: EligibilityParam) {
        viewModelScope.launch {
            // Clears the previous error code so a stale code is not shown while this request runs.
            _uiState.update { it.copy(isLoading = true, eligibilityErrorCode = "") }
            loyaltyLandingUseCase.checkEligibility(params).collect {
                when (it) {
                    is JwtTokenNetworkResult.Error -> {
                        logger("EligibilityS", "Error: ${it.message}")
                        // Network messages pass through and everything else collapses to "Generic
                        // error". The button stays enabled so the check can be retried.
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false,
                                errorMessage = when (it.message) {
                                    "Network timeout" -> "Network timeout"
                                    "Network error" -> "Network error"
                                    else -> "Generic error"
                                },
                                enableRetriveButton = true
                            )
                        }
                    }

                    is JwtTokenNetworkResult.Success -> {
                        val data = it.data
                        logger("EligibilityS", "Success: $data")
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false,
                                errorMessage = null,
                                eligibilityResponse = data.data,
                                eligibilityErrorCode = data.errorCode,
                                isUnableToConfirmEligibilityError = data.errorCode == "ELIGIBILITY602",
                                integrationMode = data.data?.integrationMode ?: "",
                                upgradeBallanceDue = data.data?.upgradeBallanceDue ?: "",
                                integrationModeEnabled = true,
                            )
                        }
                    }

                    is JwtTokenNetworkResult.SessionExpired -> {
                        LogoutManager.logout()
                    }
                }
            }
        }
    }
}
