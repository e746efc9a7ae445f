/*
 * Clears the corporate city by sending an empty value through the events callback. It then runs
 * the same BUSINESS address validation as the change handler and reports under "corporateCity" for
 * both checks.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents

internal class CorporateCityClearHandler(
    private val uiState: LoyaltyLandingUiState,
    private val events: (EditProfileUIEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        updateCityName(events, "")
        // Validation reads the city held in uiState rather than the cleared value, so the result
        // depends on what uiState holds; missing records or addresses give "".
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
