/*
 * Builds a no-argument handler that clears the employment company with an empty string, then
 * reports validity under "corporateCompany" to both checks.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * The result validates the company of the first employment of the first membership in the captured
 * uiState, empty if any step is missing.
 */
private fun CorporateCompanyValidation(
    uiState: LoyaltyLandingUiState,
    events: (EditProfileUIEvents) -> Unit,
): () -> Unit = {
    updateEmployment(events, "")
    checkProfileEditFieldsValid(
        events,
        "corporateCompany",
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.company.orEmpty().validateCorporateInfo()
    )
    checkProfileEditFieldsMandatoryValid(
        events,
        "corporateCompany",
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.company.orEmpty().validateCorporateInfo()
    )
}
