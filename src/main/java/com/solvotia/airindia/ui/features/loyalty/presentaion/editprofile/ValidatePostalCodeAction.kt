package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * Clears the postal code, then reports validity and mandatory validity under "contactPostalCode".
 * Both read the first address of the first membership, and a missing membership, contact or
 * address is checked as empty.
 */
private class ValidatePostalCodeAction(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        events(EditProfileUIEvents.OnContactPostalCodeChange(""))
        events(
            EditProfileUIEvents.OnProfileEditFieldValidationStateChange(
                "contactPostalCode",
                isPostalCodeValid(
                    uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.postalCode ?: ""
                )
            )
        )
        events(
            EditProfileUIEvents.OnProfileEditFieldMandatoryValidationStateChange(
                "contactPostalCode",
                isPostalCodeValid(
                    uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.postalCode ?: ""
                )
            )
        )
    }
}
