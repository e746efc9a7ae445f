/*
 * Clears the second OTHER address line by sending an empty string at index 1, then re-reports
 * otherContactAddress2 validity.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherAddressLine2Cleared(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        events.updateAddressLines("", 1)
        events.checkProfileEditFieldsValid(
            "otherContactAddress2",
            isOtherAddressValid(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull {
                    it.category == "OTHER"
                }?.lines?.elementAtOrNull(1).orEmpty()
            )
        )
    }
}
