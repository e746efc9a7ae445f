/*
 * Sends the typed text as address line index 1, the second line, then reports validity for the
 * otherContactAddress2 key.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherAddressLine2Changed(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        val addressLine2 = value
        events.updateAddressLines(addressLine2, 1)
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
