package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.solvotia.airindia.ui.features.loyalty.core.helpers.EditProfileUtil
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import upgrade.EligibilityParam

class LandingScreenViewModel
constructor(
        private val loyaltyLandingUseCase: LoyaltyLandingUseCase
) : ViewModel() {

    // State starts from a default LoyaltyLandingUiState. uiState exposes the same flow as
    // read-only.
    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())
    val uiState: StateFlow<LoyaltyLandingUiState> = _uiState

    // Only the first entry of membershipDetailsForProfileEdit is used. If that list is empty,
    // every request field is null and the phones step does nothing.
    fun updateProfile(isForPrimaryContactUpdate: Boolean) {
        // Phones without a number take the country calling code of the personal phone.
        _uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones =
                _uiState.value.membershipDetailsForProfileEdit
                        .firstOrNull()
                        ?.contact
                        ?.phones
                        ?.toMutableList()
                        ?.map { phone ->
                            if (phone.number.isNullOrEmpty())
                                    // With no PERSONAL phone in the list, this sets
                                    // countryCallingCode to null. The lookup reads the list before
                                    // the reassignment above, so it sees the original phones.
                                    phone.copy(
                                            countryCallingCode =
                                                    uiState.value
                                                            .membershipDetailsForProfileEdit
                                                            .firstOrNull()
                                                            ?.contact
                                                            ?.phones
                                                            ?.find { it.category == "PERSONAL" }
                                                            ?.countryCallingCode
                                    )
                            else phone
                        }
                        ?.toMutableList()
        // This is built after the phones reassignment, so contact already carries the patched
        // calling codes. nameList is nulled so the name list is not sent, and contact is passed
        // through removeAllBlankValues.
        val updateProfileRequestBody =
                UpdateProfileRequest(
                        data =
                                UpdateProfileRequest.Data(
                                        enrolmentDate =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.enrolmentDate,
                                        individual =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.individual
                                                        ?.copy(nameList = null),
                                        contact =
                                                EditProfileUtil.removeAllBlankValues(
                                                        _uiState.value.membershipDetailsForProfileEdit
                                                                .firstOrNull()
                                                                ?.contact
                                                ),
                                        enrolmentSource =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.enrolmentSource,
                                        subType =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.subType,
                                        membershipId =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.membershipId,
                                        status =
                                                _uiState.value.membershipDetailsForProfileEdit
                                                        .firstOrNull()
                                                        ?.status
                                )
                )
        // Each call starts its own collection and does not cancel earlier ones.
        // UpdateProfileCollector gets isForPrimaryContactUpdate to act on each result.
        viewModelScope.launch {
            loyaltyLandingUseCase.updateProfile(updateProfileRequestBody).collect(
                    UpdateProfileCollector(isForPrimaryContactUpdate, this@LandingScreenViewModel)
            )
        }
    }

    fun updateRouteDetail(route: String) {
        _uiState.update { it.copy(routeDetail = route) }
    }

    // Copies origin and destination from pointsDetails into bookingInfo. It also marks the flier
    // information as updated.
    fun updateSAUADetailsFromPointCalculator() {
        val bookingInfo =
                _uiState.value.bookingInfo.copy(
                        originAirportCodeAi = _uiState.value.pointsDetails.originAirportCodeAi,
                        destinationAirportCodeAi =
                                _uiState.value.pointsDetails.destinationAirportCodeAi
                )
        _uiState.update {
            it.copy(
                    bookingInfo = bookingInfo,
                    wasFlierInformationUpdated = true
            )
        }
    }

    // Replaces bookingInfo as a whole rather than merging fields. The two checks run only after
    // the new value is in state.
    fun updateSauaInfo(sauaInfo:SauaSeatTabOne){
        _uiState.update {   it.copy(bookingInfo = sauaInfo ) }
        buttonValidation()
        isUpgradeSeatModified()
    }
    fun updateSelectedWhatsNewItem(item: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem) {
        _uiState.update { it.copy(selectedWhatsNewItem = item) }
    }

    fun updateTierHashMap(params: Map<*, *>) {
        _uiState.update { it.copy(tierHashMap = params) }
    }

    fun updateToastMessage(msg: String) {
        _uiState.update { it.copy(toastMessage = msg) }
    }

    fun updatedBuyPoints(points: String) {
        _uiState.update { it.copy(buyPoints = points) }
    }

    // Changing the selected index clears any pending toast in the same update.
    fun updatedSelectedIndex(index: Int) {
        _uiState.update { it.copy(toastMessage = "", selectedIndex = index) }
    }

    fun upgradeBookingClass(params: EligibilityParam) {
        viewModelScope.launch {
            // isLoading is set before collection starts, and nothing in this method clears it.
            // Clearing is left to UpgradeBookingClassCollector.
            _uiState.update { it.copy(isLoading = true) }
            loyaltyLandingUseCase.upgradeBookingClass(params).collect(
                    UpgradeBookingClassCollector(this@LandingScreenViewModel)
            )
        }
    }
    }
