package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * Both checks use the same key and the typed postal code.
 */
private fun CorporatePostalCodeChanged(
    uiState: LoyaltyLandingUiState,
    events: (EditProfileUIEvents) -> Unit,
): (String) -> Unit = { postalCode ->
    updatePostalCode(events, postalCode)
    checkProfileEditFieldsValid(
        events,
        "corporatePostalCode",
        postalCode.isCorporatePostalCodeValid()
    )
    checkProfileEditFieldsMandatoryValid(
        events,
        "corporatePostalCode",
        postalCode.isCorporatePostalCodeValid()
    )
}
