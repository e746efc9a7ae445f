/*
 * Handles typing in the corporate designation field. The new text is stored through
 * updateDesignation, and validateCorporateInfo of that same text feeds the validity and mandatory
 * checks under "corporateDesignation".
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

// Stores the new designation and revalidates it.
private class DesignationChanged(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {

    /**
     * Both checks read the typed value.
     */
    override fun invoke(value: String) {
        events.updateDesignation(value)
        // DesignationReset validates the saved title, but this check validates the text that was
        // just typed.
        events.checkProfileEditFieldsValid(
            "corporateDesignation",
            validateCorporateInfo(value)
        )

        // validateCorporateInfo runs a second time here with the same input.
        events.checkProfileEditFieldsMandatoryValid(
            "corporateDesignation",
            validateCorporateInfo(value)
        )
    }
}
