package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.airindia.repository.AirIndiaRepository
import authentication.AuthenticationUseCase
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lounge.QuadeTraUseCase
import app.validation.OktaManager
import widget.AiWidgetUseCase

class LandingScreenViewModel(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val aiDataStore: PreferenceStore,
    private val widgetUseCaseProvider: AiWidgetUseCase,
    private val appUseCaseProvider: AirIndiaRepository,
    private val quadeTra: QuadeTraUseCase,
    private val context: Context,
    private val authenticationUseCaseProvider: AuthenticationUseCase,
    private val updatePrimaryContactUseCaseProvider: UpdatePrimaryContactUseCaseProvider,
    private val oktaManager: OktaManager,
    private val minorUseCase: GetMinorUseCase,
) : ViewModel() {
    private var _uiState: MutableStateFlow<LoyaltyLandingUiState> =
        MutableStateFlow(LoyaltyLandingUiState())
    /**
     * Callers get a read-only view; only this class writes through _uiState.
     */
    var uiState: StateFlow<LoyaltyLandingUiState> = _uiState
        private set

    private val _googleWalletEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val googleWalletEnabled: StateFlow<Boolean> = _googleWalletEnabled

    private var myActivitiesStream: MutableStateFlow<PagingData<ActivitiesPage>> =
        MutableStateFlow(PagingData.empty())

    private var myClaimHistoryStream: MutableStateFlow<PagingData<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>> =
        MutableStateFlow(PagingData.empty())

    private var _updatePrimaryContactUiState: MutableStateFlow<UpdatePrimaryContactUiState> =
        MutableStateFlow(
            UpdatePrimaryContactUiState()
        )
    private var updatePrimaryContactUiState: StateFlow<UpdatePrimaryContactUiState> =
        _updatePrimaryContactUiState


    init {
        getMyTierDetails()
        getBalance()
        getMetadata()
        getMyMembershipDetails()
        getLoyaltyMembershipDetails()
        getMetadataFromServer()
        getAllCountry()
        getLoyaltyLandingBannerDetails()
        getPartnersList()
        getAirlineListFromDB()
        updatePartnersDetailsFromServer()
        setWhatsNewItem()

        viewModelScope.launch {
            // This server refresh runs only for a user who is not logged in. The DB collectors
            // started above also request it on each emission.
            if (!loyaltyLandingUseCase.isUserLoggedIn()) {
                updateLoyaltyLandingBannerDetailsFromServer()
                updateLoyaltyMembershipDetailsFromServer()
            }
        }
        checkVouchersEnabled()
        getVoucherDownTimeText()
        showOrHideGoogleWallet()
    }

    private fun areProfileFieldsValid(): Boolean {
        // An empty map means no field has been checked yet, so it counts as valid rather than
        // failing.
        val emptyCheck = uiState.value.isProfileEditFieldsValid.isEmpty()

        val areValid: Boolean = if (!emptyCheck) {
            !uiState.value.isProfileEditFieldsValid.values.any { !it }
        } else {
            true
        }

        val mandatoryEmptyCheck =
            uiState.value.isProfileEditFieldsMandatoryValid.isEmpty()
        val areMandatoryValid: Boolean = if (!mandatoryEmptyCheck) {
            !uiState.value.isProfileEditFieldsMandatoryValid.values.any { !it }
        } else {
            true
        }
        // Only the first entry is checked; the membership collector always stores a one-element
        // list here.
        var currentIndividual =
            uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual
        // A document is invalid without a number, with a number over 50 characters, or without an expiry date
        val individualDocumentsInvalid =
            currentIndividual?.identity?.documents?.any {
                it.number.isNullOrEmpty() || (it.number.length > 50) || it.expiryDate.isNullOrEmpty()
            } ?: false
        // True only when every recorded field check passes, no mandatory check fails and no
        // identity document breaks the rule above. Missing documents or a missing individual count
        // as valid.
        return !(!areValid || !areMandatoryValid || individualDocumentsInvalid)
    }

    // Resets both voucher counts to zero
    private fun clearVoucherCounts() {
        viewModelScope.launch {
            // emit suspends, so it runs in viewModelScope. When voucherCount is null, nothing is
            // emitted.
            _uiState.value.voucherCount?.emit(Pair(0, 0))
        }
    }

    private fun getLoyaltyLandingBannerDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyDataFromDB().collect {
                // Null emissions are skipped, so neither a server refresh nor a UI update happens
                // until the DB holds data.
                it?.let { data ->
                    updateLoyaltyLandingBannerDetailsFromServer()
                    updateLoyaltyLandingData(data)
                }
            }
        }
    }

    private fun getLoyaltyMembershipDetails() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyMembershipDetailsFromDB().collect {
                // Every DB emission, null or not, requests a server refresh. A null emission
                // leaves the current UI state untouched.
                if (it != null) {
                    updateLoyaltyMembershipDetailsFromServer()
                    val membershipTotals = it.membershipTotals
                    // totalTierPoints wins over mqp. Tier details are reloaded only when one of
                    // them is present.
                    val tierPoints =
                        membershipTotals?.totalTierPoints ?: membershipTotals?.mqp
                    tierPoints?.let {
                        getMyTierDetails()
                    }

                    // The loaded record also feeds the profile edit list, so the validity check
                    // reads the latest membership data.
                    _uiState.update { currentState ->
                        currentState.copy(
                            membershipDetails = it,
                            isLoading = false,
                            isError = false,
                            membershipDetailsForProfileEdit = listOf(it)
                        )
                    }
                } else {
                    updateLoyaltyMembershipDetailsFromServer()
                }
            }
        }
    }

    private fun getMetadata() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMetadata().collect { result ->
                if (result != null) {
                    _uiState.update { state ->
                        state.copy(
                            tierList = result.enrollMetadata,
                            eliteTierCriteriaList = result.eliteTierCriteria,
                            salutation = result.salutation,
                            fromDBloaded = true
                        )
                    }
                }
            }
        }
    }
}
