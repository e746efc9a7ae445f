/*
 * Sends the typed text as address line index 0, then reports validity for the otherContactAddress1
 * key.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherAddressLine1Changed(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        val addressLine1 = value
        events.updateAddressLines(addressLine1, 0)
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
