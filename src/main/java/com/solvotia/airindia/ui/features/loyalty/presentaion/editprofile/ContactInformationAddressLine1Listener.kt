/*
 * Each value typed into the first contact address line is sent as line index 0. The
 * "contactAddressLine1" field then gets a validity check, followed by a mandatory check. Both
 * checks evaluate the same expression over the captured state. A missing profile, contact, address
 * or line is validated as an empty string.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.internal.Lambda

internal class ContactInformationAddressLine1Listener(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        updateAddressLines(events, value, 0)
        // Validation reads the first address line of the profile held in the captured state
        checkProfileEditFieldsValid(
            events = events,
            rawInputChangeFields = "contactAddressLine1",
            fieldValidation = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.lines?.getOrNull(0).orEmpty().isAddressValid(),
        )
        checkProfileEditFieldsMandatoryValid(
            events = events,
            rawInputChangeFields = "contactAddressLine1",
            fieldValidation = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.lines?.getOrNull(0).orEmpty().isAddressValid(),
        )
    }
}
