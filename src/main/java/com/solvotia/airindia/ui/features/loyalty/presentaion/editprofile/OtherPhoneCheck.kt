package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/** Updates the other phone number and re-validates the stored "OTHER" phone prefix and the typed number. */
internal class OtherPhoneCheck(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        updatePhoneNumber(events, value)
        // Elvis binds tighter than >, so this is (length ?: 0) > 0. No OTHER phone or prefix gives
        // 0 > 0, invalid; a two-character prefix is valid.
        checkProfileEditFieldsValid(
            events,
            "otherPhonePrefix",
            uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.firstOrNull { it.category == "OTHER" }?.countryCallingCode?.length ?: 0 > 0
        )
        // The number is checked separately, using the value just typed.
        checkProfileEditFieldsValid(
            events,
            "otherPhone",
            isPhoneNumberValid(
                value
            )
        )
    }
}
