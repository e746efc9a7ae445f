package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherPostalCodeChanged(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        val postalCode = value
        events.updatePostalCode(postalCode)
        // Validity uses the postal code of the first member's first OTHER address in uiState; a
        // missing member, contact, address or code checks as empty.
        events.checkProfileEditFieldsValid(
            "otherPostalCode",
            isOtherPostalCodeValid(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull {
                    it.category == "OTHER"
                }?.postalCode.orEmpty()
            )
        )
    }
}
