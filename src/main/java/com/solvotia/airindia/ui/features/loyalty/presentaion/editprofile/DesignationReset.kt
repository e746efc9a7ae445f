/*
 * Resets the corporate designation field by storing an empty designation. It then revalidates
 * "corporateDesignation" twice, first for validity and then for the mandatory rule, each time
 * using the title saved in the profile.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

// Clears the designation and revalidates it against the value stored in the profile.
private class DesignationReset(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        events.updateDesignation("")
        // The designation is read from the title property of the first employment of the first
        // membership record. An empty list or any null step yields an empty string for validation.
        events.checkProfileEditFieldsValid(
            "corporateDesignation",
            validateCorporateInfo(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)
                    ?.individual?.identity?.employments?.getOrNull(0)?.title
                    ?: ""
            )
        )

        // This repeats the same lookup, so the mandatory check sees the same saved title as the
        // validity check.
        events.checkProfileEditFieldsMandatoryValid(
            "corporateDesignation",
            validateCorporateInfo(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)
                    ?.individual?.identity?.employments?.getOrNull(0)?.title
                    ?: ""
            )
        )
    }
}
