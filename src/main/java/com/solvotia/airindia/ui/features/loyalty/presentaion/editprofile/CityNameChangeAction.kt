/*
 * Turns a typed city name into edit-profile events. The new value goes out first, then the
 * validity and mandatory-validity results for "contactCity", which both come from the same
 * validateCity input.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

private class CityNameChangeAction(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        events(EditProfileUIEvents.OnCityNameChange(value))
        // Reads the city from the held uiState rather than from value; a missing detail, contact,
        // first address or city name yields "" instead.
        val cityValue =
            uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.cityName ?: ""
        events(
            EditProfileUIEvents.OnProfileEditFieldValidationStateChange(
                "contactCity", validateCity(cityValue)
            )
        )
        events(
            EditProfileUIEvents.OnProfileEditFieldMandatoryValidationStateChange(
                "contactCity",
                validateCity(uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(0)?.cityName ?: "")
            )
        )
    }
}
