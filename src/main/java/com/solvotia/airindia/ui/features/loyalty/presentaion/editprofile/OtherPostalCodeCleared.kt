package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherPostalCodeCleared(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        // Clearing sends an empty postal code, then re-checks validity of the cleared, empty code.
        events.updatePostalCode("")
        events.checkProfileEditFieldsValid(
            "otherPostalCode",
            isOtherPostalCodeValid("")
        )
    }
}
