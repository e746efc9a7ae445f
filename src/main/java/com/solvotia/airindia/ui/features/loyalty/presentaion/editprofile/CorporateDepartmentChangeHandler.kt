package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/**
 * Listener for the corporate department text field.
 */
internal class CorporateDepartmentChangeHandler(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {
    override fun invoke(newText: String) {
        updateDepartment(events, newText)
        // Department comes from the first employment of the first membership entry; a null
        // anywhere in the chain gives "".
        val deptInDetails = uiState.membershipDetailsForProfileEdit
            .firstOrNull()
            ?.individual?.identity?.employments?.firstOrNull()?.department
            ?: ""
        val correctCorporate = validateCorporateInfo(deptInDetails)
        checkProfileEditFieldsValid(events, "corporateDepartment", correctCorporate)
        // The mandatory check repeats the lookup and reports under the same "corporateDepartment"
        // key.
        val deptInDetailsMandatory = uiState.membershipDetailsForProfileEdit
            .firstOrNull()
            ?.individual?.identity?.employments?.firstOrNull()?.department
            ?: ""
        val correctCorporateMandatory = validateCorporateInfo(deptInDetailsMandatory)
        checkProfileEditFieldsMandatoryValid(events, "corporateDepartment", correctCorporateMandatory)
    }
}
