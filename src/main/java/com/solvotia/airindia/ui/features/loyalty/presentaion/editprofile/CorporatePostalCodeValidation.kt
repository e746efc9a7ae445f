/*
 * Builds a no-argument handler that clears the corporate postal code and reports validity for
 * "corporatePostalCode" to both checks.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * Both checks validate the literal empty string rather than any stored value, so the result never
 * depends on uiState.
 */
private fun CorporatePostalCodeValidation(
    uiState: LoyaltyLandingUiState,
    events: (EditProfileUIEvents) -> Unit,
): () -> Unit = {
    updatePostalCode(events, "")
    checkProfileEditFieldsValid(
        events,
        "corporatePostalCode",
        "".isCorporatePostalCodeValid()
    )
    checkProfileEditFieldsMandatoryValid(
        events,
        "corporatePostalCode",
        "".isCorporatePostalCodeValid()
    )
}
