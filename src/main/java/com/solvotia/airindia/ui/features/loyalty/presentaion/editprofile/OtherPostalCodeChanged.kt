/*
 * Handles edits to the other postal code: stores the new value via updatePostalCode, then reports
 * otherPostalCode validity.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherPostalCodeChanged(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        val postalCode = value
        // Storing comes first, and the check after it reads the same local value, so the check
        // does not depend on the update reaching uiState.
        events.updatePostalCode(postalCode)
        // Validity uses the postal code just entered.
        events.checkProfileEditFieldsValid(
            "otherPostalCode",
            isOtherPostalCodeValid(
                postalCode
            )
        )
    }
}
