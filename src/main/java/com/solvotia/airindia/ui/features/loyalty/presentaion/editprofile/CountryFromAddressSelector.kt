/*
 * Handles a country selection: it disables the state field, then finds the country whose code
 * matches the first membership's "OTHER" address code and formats that country's name and code.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

/** Disables the state field and formats the country matching the "OTHER" address's country code. */
internal class CountryFromAddressSelector(
    private val uiState: LoyaltyLandingUiState,
    private val disableStateField: q0_2<Boolean>,
) : (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        setDisableStateField(disableStateField, true)
        // When the countries list is null or no entry matches, nothing is formatted.
        uiState.countries?.firstOrNull {
            // The comparison ignores case and accepts nulls, so "in" matches "IN", and a null
            // country code matches when the address code is also null.
            it?.countryCode.equals(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull {
                    it.category == "OTHER"
                }?.countryCode, true
            )
        }?.run { formatLocationName(countryName, countryCode) }
    }
}
