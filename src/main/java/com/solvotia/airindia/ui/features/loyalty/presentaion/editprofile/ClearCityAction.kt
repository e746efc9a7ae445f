/*
 * Clears the city field by sending an empty city-change event, then reports validity and mandatory
 * validity for "contactCity".
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

private class ClearCityAction(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        events(EditProfileUIEvents.OnCityNameChange(""))
        // Both checks use the city stored at the held uiState's first address, not the "" just
        // sent, so the two results always match; any missing link gives "".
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
