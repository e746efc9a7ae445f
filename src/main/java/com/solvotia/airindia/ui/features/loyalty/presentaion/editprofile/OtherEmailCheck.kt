package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/** Clears the other email and re-validates the stored "OTHER" email. */
internal class OtherEmailCheck(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The typed email is cleared first, then the stored OTHER email is validated.
        updateOtherEmailId(events, "")
        checkProfileEditFieldsValid(
            events,
            "otherContactEmail",
            validateEmail(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails?.firstOrNull {
                    // The first OTHER email wins; with none, an empty address is validated.
                    it.category == "OTHER"
                }?.address ?: ""
            )
        )
    }
}
