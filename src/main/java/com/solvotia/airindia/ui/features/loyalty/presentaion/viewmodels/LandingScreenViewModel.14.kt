package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import xe.EligibilityParam

/**
 * Holds the loyalty landing screen state and the update-primary-contact dialog state as two
 * separate flows. In this code the context is used only to look up a toast string.
 */
class LandingScreenViewModel(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())
    val uiState: StateFlow<LoyaltyLandingUiState> = _uiState


    private val _updatePrimaryContactUiState = MutableStateFlow(UpdatePrimaryContactUiState())
    val updatePrimaryContactUiState: StateFlow<UpdatePrimaryContactUiState> = _updatePrimaryContactUiState

    fun updateBottomSheetDate(message: String) {
        _uiState.value.bottomDrawerMessage = message
    }

    fun updateBuyPointsNav(buyPointsNav: Boolean) {
        _uiState.update {
            it.copy(buyPointsNav = buyPointsNav)
        }
    }

    fun updateCalculatorSelectedIndex(index: Int) {
        _uiState.update {
            it.copy(calculatorSelectedIndex = index)
        }
    }

    fun updateDialogForUnsavedChanges(saveChanges: Boolean) {
        _updatePrimaryContactUiState.update {
            // The unsaved-changes dialog is hidden first, whichever choice was made, so neither
            // branch can leave it open.
            it.copy(showUnsavedChangesDialog = false)
        }
        if (saveChanges) {
            // Saving goes ahead only if the profile fields pass validation. Otherwise a toast is
            // shown and the edits stay in place.
            if (areProfileFieldsValid()) {
                updateProfile(true)
            } else {
                showToast(context.getString(2131886704))
            }
        } else {
            // discard the unsaved edits by restoring the published membership details
            _uiState.update {
                it.copy(membershipDetails = uiState.value.membershipDetails)
            }
            // Eligibility is checked again for the same channel (email or not) that was being
            // edited.
            checkUpdatePrimaryContactEligibility(updatePrimaryContactUiState.value.isForEmail, true)
        }
    }

    fun updateErrorResponse(pointErrorResponse: String) {
        _uiState.update {
            it.copy(pointErrorResponse = pointErrorResponse)
        }
    }

    fun updateLoadingState(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    fun updateLoginActionFrom(string: String) {
        _uiState.update {
            it.copy(loginActionFrom = string)
        }
    }

    fun updateLoyaltyWebHeader(header: String) {
        _uiState.update {
            it.copy(loyaltyWebHeader = header)
        }
    }

    fun updateMinorToAdultInfoMessageFlag(status: Boolean) {
        _uiState.update {
            it.copy(minorToAdultInfoMessageFlag = status)
        }
    }

    fun updateMyMembershipDetailsFromServer(setRoute: Boolean) {
        viewModelScope.launch {
            // Each emission drives the loading flag. On error, the previously stored membership
            // details are kept.
            loyaltyLandingUseCase.getMyMembershipDetailsFromServer().collect { state ->
                when (state) {
                    is NetworkResponse.Error -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                    }
                    is NetworkResponse.Loading -> {
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is NetworkResponse.Success -> {
                        _uiState.update {
                            it.copy(isLoading = false, membershipDetails = state.data)
                        }
                    }
                }
            }
        }
    }

    fun updateMyTierDetailsFromServer(){
        viewModelScope.launch {
            loyaltyLandingUseCase.getMyTierDetailsFromServer(param = EligibilityParam()).collect { state ->
                when(state){
                    is NetworkResponse.Error -> {
                        _uiState.update {
                            it.copy(failureResponse = state.code.toString(),
                                showCheckEligibilityPointsDialog = false)
                        }
                    }
                    is NetworkResponse.Loading -> {
                        _uiState.update {
                            it.copy(isLoading = true) // show progress indicator and disable
                        }
                    }
                    is NetworkResponse.Success -> {
                        _uiState.update {
                            var remainingPoints=0
                            // If teirsList is null or empty, stayPoints stays 0.
                            state.data.teirsList?.forEach { data ->
                                remainingPoints= if(state.data.nextTeir?.teirId?.lowercase() == data.teirId?.lowercase())
                                    state.data.eligibility?.total?.remainingPoints ?: 0
                                else state.data.eligibility?.total?.remainingPoints ?: 0
                            }
                            // Missing fields fall back to defaults: memberStatus becomes "NA" and
                            // eligibilityPoints becomes 0.
                            it.copy(
                                showCheckEligibilityPointsDialog = true,
                                tierDetailData = state.data,
                                memberStatus = state.data.myMember?.apiErrors?.memberStatus ?:"NA",
                                eligibilityPoints = state.data.eligibility?.total?.currentPoints ?: 0,
                                stayPoints = remainingPoints
                            )
                        }
                        // State is updated before this branch, so a navigation target sees the
                        // stored tier data. When the request came from the login click, no
                        // navigation happens and the dialog flag just set is cleared again.
                        if(!_uiState.value.checkEligibilityPointsFromLoginClick){
                            _eventFlow.emit(UiEvent.Navigate(LandingDirections.navigateToCheckEligibility))
                        }else{
                            _uiState.update {
                                it.copy(showCheckEligibilityPointsDialog = false)
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateNavigatedFrom(navigatedFrom: String) {
        _uiState.update {
            it.copy(navigatedFrom = navigatedFrom)
        }
    }

    fun updateOtpErrorMessage(msg: String) {
        _uiState.update {
            it.copy(otpErrorMessage = msg)
        }
    }

    fun updatePInfo(passengerInfo: PassengerInfo) {
        // Passengers are matched by id. If no id matches, the list is unchanged in content. If
        // several share the id, each of them is replaced.
        _uiState.update { state ->
            // replace the passenger with the same id, keep the others as they are
            state.copy(
                pList = ArrayList(state.pList.map { info ->
                    if (info.id == passengerInfo.id) passengerInfo else info
                })
            )
        }
    }

    fun updatePartnerSelectedIndex(index: Int) {
        _uiState.update {
            it.copy(partnerSelectedIndex = index)
        }
    }

    fun updatePointsCalculatorDetails(pointsDetails: PointsCalculatorFormDetails) {
        _uiState.update {
            it.copy(pointsCalculatorDetails = pointsDetails)
        }
        // Validation runs only after the new form is in state, so any read of uiState inside it
        // sees these details.
        buttonCalculateValidation()
    }
}
