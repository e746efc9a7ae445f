/*
 * Handles typed other-city input. It forwards the value through the events callback, then reports
 * a validity flag for "otherCity" taken from the city stored on the first membership's "OTHER"
 * address.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/** Updates the other city and re-validates the city stored on the "OTHER" address. */
internal class CityNameValidator(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        updateCityName(events, value)
        // The flag does not use value; it checks the stored cityName. It falls back to "" when any
        // link in the chain is null or no address has a category of exactly "OTHER".
        checkProfileEditFieldsValid(
            events,
            "otherCity",
            validateCorporateCity(
                uiState.membershipDetailsForProfileEdit.firstOrNull()
                    ?.contact
                    ?.let { contactInfo ->
                        contactInfo.addresses?.firstOrNull {
                            it.category == "OTHER"
                        }
                    }?.cityName ?: ""
            )
        )
    }
}
