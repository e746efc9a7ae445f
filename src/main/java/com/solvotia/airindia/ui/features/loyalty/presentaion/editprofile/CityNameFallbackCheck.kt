/*
 * Clears the other-city field, then reports a validity flag for "otherCity" through the events
 * callback, computed from the city stored on the first membership's "OTHER" address.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

/** Clears the other city and re-validates the city stored on the "OTHER" address. */
internal class CityNameFallbackCheck(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        updateCityName(events, "")
        // The check uses the stored address, not the empty value just set. If the membership,
        // contact, address list or "OTHER" address is missing, "" is validated instead.
        checkProfileEditFieldsValid(
            events,
            "otherCity",
            validateCorporateCity(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.let { contactInfo ->
                    contactInfo.addresses?.firstOrNull {
                        it.category == "OTHER"
                    }
                }?.cityName ?: ""
            )
        )
    }
}
