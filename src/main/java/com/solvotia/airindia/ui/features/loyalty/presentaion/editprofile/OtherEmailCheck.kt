package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/** Clears the other email and re-validates the stored "OTHER" email. */
internal class OtherEmailCheck(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The typed email is cleared first, then the cleared, empty email is validated.
        updateOtherEmailId(events, "")
        checkProfileEditFieldsValid(
            events,
            "otherContactEmail",
            validateEmail("")
        )
    }
}
