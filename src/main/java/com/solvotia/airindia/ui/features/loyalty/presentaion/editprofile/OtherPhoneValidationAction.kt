/*
 * Callable action that sends an empty phone value through the events callback, then reports
 * validity flags for the other-phone prefix and number fields.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

class OtherPhoneValidationAction(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        updatePhoneNumber(events, "")
        // The prefix flag is the fixed value true.
        checkProfileEditFieldsValid(events, "otherPhonePrefix", true)
        checkProfileEditFieldsValid(
            events, "otherPhone",
            isPhoneNumberValid("")
        )
    }
}
