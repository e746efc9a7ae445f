/*
 * Clears the first line of the OTHER contact address by sending an empty string at index 0, then
 * re-reports otherContactAddress1 validity.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherAddressLine1Cleared(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        events.updateAddressLines("", 0)
        events.checkProfileEditFieldsValid(
            "otherContactAddress1",
            isOtherAddressValid(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull {
                    it.category == "OTHER"
                }?.lines?.elementAtOrNull(0).orEmpty()
            )
        )
    }
}
