package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestModel
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import of.B_2
import usecase.AppUseCaseProvider
import app.validation.OktaManager

class LandingScreenViewModel : ViewModel() {

    /**
     * These lateinit fields have no initial value, so calling any method before they are assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _uiState: MutableStateFlow<LoyaltyLandingUiState>
    private lateinit var context: Context
    private lateinit var _updatePrimaryContactUiState: MutableStateFlow<UpdatePrimaryContactUiState>
    private lateinit var appUseCaseProvider: AppUseCaseProvider
    private lateinit var minorUseCase: com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase

    private lateinit var oktaManager: OktaManager

    // Opens the account upgrade page once a signed-in minor member has turned adult.
    fun checkIfMinorToAdult() {
        viewModelScope.launch {
            // Any credential result other than Success leaves the state untouched.
            when (val credentialResult = oktaManager.getCredentials()) {
                is CredentialResult.Success -> {
                    val decodedData =
                        AIUtils.extractedJwtTokenToData(credentialResult.credentials.token())
                    // If the token cannot be decoded or has no minorTurnedAdult flag, the routine
                    // ends without showing the loader.
                    val adultStatus =
                        decodedData?.userMetadata?.minorTurnedAdult
                            ?: return@launch

                    if (adultStatus) {
                        showLoyaltyLoading(true)
                        val apiResult = minorUseCase.getTicket()

                        when (apiResult.status) {
                            Status.SUCCESS -> {
                                showLoyaltyLoading(false)
                                // On success with a null or empty ticket, the loader is hidden and
                                // no route or button text is set.
                                if (!apiResult.data?.ticketNumber.isNullOrEmpty()) {
                                    // The ticket number is appended to the query string of the
                                    // upgrade page, so the web view opens for that specific
                                    // ticket.
                                    setSelectedExternalRouteAndDate(
                                        LoyaltyRouteExternal.WEB_VIEW,
                                        Pair("https://www.loyalty-portal.example/in/en/maharaja-club/upgrade-minor-account.html?utm_medium=email&utm_campaign=minor_adult_sign-in&ticket=${apiResult.data?.ticketNumber}", null)
                                    )
                                    _uiState.update {
                                        it.copy(
                                            rightButtonText = context.getString(R.string.enroll_now),
                                            ticketNumber = apiResult.data?.ticketNumber
                                        )
                                    }
                                }
                            }

                            Status.ERROR -> {
                                showLoyaltyLoading(false)
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }
    }

    fun checkUpdatePrimaryContactEligibility(updateType: Boolean?, isAfterProfileUpdate: Boolean) {
        viewModelScope.launch {
            // This runs in viewModelScope, so the eligibility check is cancelled when the
            // ViewModel is cleared.
            checkUpdatePrimaryContactEligibilityRoutine(updateTriggerType = updateType, viewModel = this@LandingScreenViewModel, isCallFromUpdateProfileDetailsApi = isAfterProfileUpdate)
        }
    }

    fun checkVouchersEnabled() {
        // The voucher flag is read from the provider on every call rather than cached.
        _uiState.update {
            it.copy(
                isVoucherEnabled = appUseCaseProvider.isVoucherEnabled()
            )
        }
    }

    fun clearAllPurchaseData(
    ) {
        _uiState.update {
            it.copy(
                purchasePointsConversionRate = "1000",
                purchasePointsQuantity = 0,
                purchasePointsPriceResp = null,
                purchasePointsOrderResp = null,
                isPurchasePointsContinueDisabled = true
            )
        }
    }

    fun clearAllSauaData() {
        _uiState.update {
            it.copy(
                eligibilityRequest = EligibilityRequestModel(),
                sauaEligibilityResp = SauaEligibilityResponse(null, null),
                sauaJwtToken = "",
                isSauaAllApiSuccess = false,
                sauaEligibilityRequest = SauaBookingRequest(null),
                sauaBookingResponse = SauaBookingResponse(null, null, null),
                isSauaEligible = false,
                isSauaBookingConfirmed = false
            )
        }
    }

    fun clearExternalRouteAndData() {
        // This mutates the current state object in place instead of emitting a copy. The StateFlow
        // value stays the same instance, so collectors are not notified of the cleared route and
        // data.
        _uiState.value.externalRoute = null
        _uiState.value.externalData = null
    }

    fun clearLoginErrorValue() {
        _uiState.update {
            _uiState.value.copy(
                isLoginErrorToast = false
            )
        }
    }

    fun clearOtpApiStatus() {
        _updatePrimaryContactUiState.update {
            it.copy(
                verifyOtpStatuses = null
            )
        }
    }

    fun clearPInfo() {
        _uiState.update {
            it.copy(
                personalInformationHeaderData = arrayListOf()
            )
        }
    }

    fun clearPaymentStatus() {
        _uiState.update {
            it.copy(
                paymentStatusResp = null
            )
        }
    }

    fun clearPointResponseDetails(){
        _uiState.update {
            it.copy(
                selectedTierLevelPoints = TierLevelsPoints(null, null, null, null, null, null)
            )
        }
    }

    // Resets the calculator form, pre-filled with the member's current tier level.
    fun clearPointsCalculatorDetails() {
        _uiState.update {
            // The flag is set on the existing state instance before copying, so the copied state
            // also carries false.
            it.fromPointsCalculatorEnabled = false
            // The level is null when no membership details resolve, so the form then has no
            // pre-filled tier.
            val level = B_2.G(_uiState.value.membershipDetails)?.mainTier?.level
            it.copy(
                pointsCalculatorFormDetails = PointsCalculatorFormDetails(
                    "", "", 0, "Example Airways", "AI", "Economy", "ECO", "", level, true,
                    null, "", "", null, "", ""
                )
            )
        }
    }

    /**
     * Clears personal info, the seat-tab placeholder and all eligibility and booking state, then
     * resets the selected index to 0.
     */
    fun clearSauaData() {
        clearPInfo()
        clearSauaInfo()
        clearAllSauaData()
        updatedSelectedIndex(0)
    }

    fun clearSauaInfo() {
        _uiState.update {
            it.copy(
                eligibilityPlaceHolderData = SauaSeatTabOne("", "", "", "AI", "", "", null, null),
                selectedSeatTabIndex = 0
            )
        }
    }

    fun clearTicketNumber() {
        _uiState.update {
            it.copy(
                showMinorToAdultDialog = false,
                ticketNumber = null
            )
        }
    }

    fun clearUpdatePrimaryContactUiState(){
        _updatePrimaryContactUiState.update {
            // These arguments are positional, so they follow the constructor's parameter order.
            // Reordering the UpdatePrimaryContactUiState parameters would change which fields get
            // nulled or set to false.
            it.copy(null, null, null, false, null)
        }
    }

    fun clearVoucherDetailsData() {
        _uiState.update {
            it.copy(
                purchasedVoucherDetails = "",
                gvAccessTokenFull = "",
                isVoucherDetailsLoaded = false,
                voucherDetailsResp = null,
                gvAccessToken = "",
                isGvTokenFetched = false
            )
        }
    }
}
