/*
 * Handles typed corporate department text: sends it through the events callback, validates it with
 * validateCorporateInfo, and reports the result to both the general and the mandatory checks.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class CorporateDepartmentChangeHandler(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {
    override fun invoke(newText: String) {
        // The update is sent before validation, so the events callback receives the new text even
        // when it fails both checks.
        updateDepartment(events, newText)
        // Both checks validate the typed text.
        val correctCorporate = validateCorporateInfo(newText)
        checkProfileEditFieldsValid(events, "corporateDepartment", correctCorporate)
        // The mandatory check reports under the same "corporateDepartment" key.
        val correctCorporateMandatory = validateCorporateInfo(newText)
        checkProfileEditFieldsMandatoryValid(events, "corporateDepartment", correctCorporateMandatory)
    }
}
