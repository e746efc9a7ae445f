/*
 * Sends the new corporate city through the events callback. It then validates the BUSINESS address
 * city from uiState and reports the result under "corporateCity" to both the general and the
 * mandatory checks.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class CorporateCityChangeHandler(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : (String) -> Unit {
    override fun invoke(city: String) {
        updateCityName(events, city)
        // The city is read from the first BUSINESS address of the first record in uiState, not
        // from the city argument; an empty list or no BUSINESS address gives "".
        val cityName = uiState.membershipDetailsForProfileEdit
            .firstOrNull()
            ?.contact?.addresses
            ?.find { it.category == "BUSINESS" }?.cityName ?: ""
        val corporateCityValid = validateCorporateCity(cityName)
        checkProfileEditFieldsValid(events, "corporateCity", corporateCityValid)
        val cityNameMandatory = uiState.membershipDetailsForProfileEdit
            .firstOrNull()
            ?.contact?.addresses
            ?.find { it.category == "BUSINESS" }?.cityName ?: ""
        val correctCityMandatory = validateCorporateCity(cityNameMandatory)
        checkProfileEditFieldsMandatoryValid(events, "corporateCity", correctCityMandatory)
    }
}
