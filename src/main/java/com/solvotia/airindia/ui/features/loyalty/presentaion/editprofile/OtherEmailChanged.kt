/*
 * Handles edits to the other email: stores the new value through updateOtherEmailId, then reports
 * otherContactEmail validity.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class OtherEmailChanged(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        val email = value
        // The update event is sent before the validity event, so receivers see the stored email
        // first and its validity flag second.
        events.updateOtherEmailId(email)
        // Validity runs validateEmail on the value just entered.
        events.checkProfileEditFieldsValid(
            "otherContactEmail",
            email.validateEmail(),
        )
    }
}
