package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

// Stores the new designation and revalidates it against the value stored in the profile.
private class DesignationChanged(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {

    /**
     * value only goes to updateDesignation. Both checks read the title of the first membership's
     * first employment, and a missing entry or a null field gives an empty string.
     */
    override fun invoke(value: String) {
        events.updateDesignation(value)
        events.checkProfileEditFieldsValid(
            "corporateDesignation",
            validateCorporateInfo(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)
                    ?.individual?.identity?.employments?.getOrNull(0)?.title ?: ""
            )
        )

        // Same key and same input as the validity check above.
        events.checkProfileEditFieldsMandatoryValid(
            "corporateDesignation",
            validateCorporateInfo(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)
                    ?.individual?.identity?.employments?.getOrNull(0)?.title ?: ""
            )
        )
    }
}
