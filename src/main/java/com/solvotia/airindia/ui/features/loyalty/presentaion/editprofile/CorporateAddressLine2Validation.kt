package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * Validity is read from the captured uiState's BUSINESS address line at index 1, with any missing
 * piece treated as an empty string.
 */
private fun CorporateAddressLine2Validation(
    uiState: LoyaltyLandingUiState,
    events: (EditProfileUIEvents) -> Unit,
): () -> Unit = {
    updateAddressLines(events, "", 1)
    checkProfileEditFieldsValid(
        events,
        "corporateAddressLine2",
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull { it.category == "BUSINESS" }?.lines?.getOrNull(
            1
        ).orEmpty().isCorporateAddressValid()
    )
    checkProfileEditFieldsMandatoryValid(
        events,
        "corporateAddressLine2",
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull { it.category == "BUSINESS" }?.lines?.getOrNull(
            1
        ).orEmpty().isCorporateAddressValid()
    )
}
