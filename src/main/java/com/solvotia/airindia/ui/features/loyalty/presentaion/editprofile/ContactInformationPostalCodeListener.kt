/*
 * On a postal code edit, the typed value is sent as the new postal code. That same value's
 * isPostalCodeValid result then feeds the validity check first and the mandatory check second.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.internal.Lambda

/**
 * Handles postal code edits. Validation checks the typed value.
 */
internal class ContactInformationPostalCodeListener(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        updatePostalCode(events, value)
        checkProfileEditFieldsValid(
            events = events,
            rawInputChangeFields = "contactPostalCode",
            fieldValidation = value.isPostalCodeValid(),
        )
        // The mandatory check reports under the same "contactPostalCode" key.
        checkProfileEditFieldsMandatoryValid(
            events = events,
            rawInputChangeFields = "contactPostalCode",
            fieldValidation = value.isPostalCodeValid(),
        )
    }
}
