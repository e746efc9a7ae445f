/*
 * Resets the corporate department field. It passes an empty string to updateDepartment, then runs
 * the validity check and then the mandatory check, both under the "corporateDepartment" key.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

// Clears the department and revalidates it against the value stored in the profile.
private class DepartmentReset(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        events.updateDepartment("")
        // This validates the department saved in the first employment of the first membership
        // record, not the cleared field. If the list is empty or any link in the chain is null,
        // getOrNull and ?: make the check validate an empty string.
        events.checkProfileEditFieldsValid(
            "corporateDepartment",
            validateCorporateInfo(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)
                    ?.individual?.identity?.employments?.getOrNull(0)?.department ?: ""
            )
        )

        // The mandatory check repeats the same lookup and key, so both checks see the same saved
        // department.
        events.checkProfileEditFieldsMandatoryValid(
            "corporateDepartment",
            validateCorporateInfo(
                uiState
                    .membershipDetailsForProfileEdit.getOrNull(0)
                    ?.individual?.identity?.employments?.getOrNull(0)?.department ?: ""
            )
        )
    }
}
