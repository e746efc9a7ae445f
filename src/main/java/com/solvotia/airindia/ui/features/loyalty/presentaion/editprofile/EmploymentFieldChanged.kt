/*
 * Handles edits to the corporate company name. The typed text goes to updateEmployment, and then
 * two "corporateCompany" checks are sent. Both apply validateCorporateInfo to the company already
 * held in uiState.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

    internal class EmploymentFieldChanged(
        private val uiState: LoyaltyLandingUiState,
        private val events: Function1<EditProfileUIEvents, Unit>,
    ) : Lambda<Unit>(1), Function1<String, Unit> {

        override operator fun invoke(value: String) {
            updateEmployment(events, value)

            // The company comes from the first employment in the first membership's identity. A
            // null at any step becomes "" before validation.
            checkProfileEditFieldsValid(
                events,
                "corporateCompany",
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.company.orEmpty().validateCorporateInfo()
            )
            checkProfileEditFieldsMandatoryValid(
                events,
                "corporateCompany",
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.company.orEmpty().validateCorporateInfo()
            )
        }
    }
