package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.internal.Lambda

/**
 * Handles postal code edits. Validation reads the first address's postal code from the captured
 * state, not the typed value.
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
            fieldValidation = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.postalCode.orEmpty().isPostalCodeValid(),
        )
        // A missing profile, address or postal code becomes "" before isPostalCodeValid, under key
        // "contactPostalCode".
        checkProfileEditFieldsMandatoryValid(
            events = events,
            rawInputChangeFields = "contactPostalCode",
            fieldValidation = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.postalCode.orEmpty().isPostalCodeValid(),
        )
    }
}
