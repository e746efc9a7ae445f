/*
 * Resets the corporate e-mail field by storing an empty e-mail. It then runs the validity check
 * for "corporateEmail" against the saved business address, with no mandatory check.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

// Clears the e-mail and revalidates the stored business address.
private class EmailReset(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        events.updateEmailId("")
        // The cleared value is not what gets validated. With no record, no contact or no business
        // entry, validateEmail receives an empty string.
        events.checkProfileEditFieldsValid(
            "corporateEmail",
            validateEmail(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)?.contact?.emails?.find {
                        // The category match is case-sensitive, and the first matching entry wins.
                        email -> email.category == "BUSINESS"
                    }?.address ?: ""
            )
        )
    }
}
