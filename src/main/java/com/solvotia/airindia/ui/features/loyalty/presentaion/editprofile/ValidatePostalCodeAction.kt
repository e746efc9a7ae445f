/*
 * Resets the postal-code field on the edit-profile form through three events sent in a fixed
 * order.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * Clears the postal code, then reports validity and mandatory validity under "contactPostalCode".
 * Both check the cleared, empty postal code.
 */
private class ValidatePostalCodeAction(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The clear event goes first, so the two results that follow describe a field that already
        // holds the empty value.
        events(EditProfileUIEvents.OnContactPostalCodeChange(""))
        // This result depends only on isPostalCodeValid(""), not on what the field held before, so
        // every call reports the same value.
        events(
            EditProfileUIEvents.OnProfileEditFieldValidationStateChange(
                "contactPostalCode",
                isPostalCodeValid(
                    ""
                )
            )
        )
        events(
            EditProfileUIEvents.OnProfileEditFieldMandatoryValidationStateChange(
                "contactPostalCode",
                isPostalCodeValid(
                    ""
                )
            )
        )
    }
}
