/*
 * Handles edits to the corporate e-mail field. It stores the typed text with updateEmailId and
 * runs only the validity check for "corporateEmail", with no mandatory check.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

// Stores the new e-mail and revalidates the stored business address.
private class EmailChanged(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        events.updateEmailId(value)
        // validateEmail is given the saved business address from the first membership record, not
        // the typed value.
        events.checkProfileEditFieldsValid(
            "corporateEmail",
            validateEmail(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)?.contact?.emails?.find {
                        // The category must equal "BUSINESS" exactly, and find takes the first
                        // match: [PERSONAL a, BUSINESS b, BUSINESS c] yields b.
                        email -> email.category == "BUSINESS"
                    }?.address ?: ""
            )
        )
    }
}
