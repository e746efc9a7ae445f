/*
 * Clearing the first contact address line sends an empty string for index 0. It then reports
 * validity and mandatory status for "contactAddressLine1", using the first line of the first
 * address held in the captured ui state.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.internal.Lambda

internal class ContactInformationAddressLine1ClearAction(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        updateAddressLines(events, "", 0)
        // A missing link in the chain (no membership detail, contact, address or line) gives an
        // empty string, and isAddressValid runs on that.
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
