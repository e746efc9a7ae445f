/*
 * On a corporate country change, sets the disable-state flag to true. It then looks up the country
 * list entry that matches the profile's second address and formats its name and code; the passed
 * string is not used.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

internal class CorporateCountryChangeHandler(
    private val uiState: LoyaltyLandingUiState,
    private val disableStateField: q0_2<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        writeDisableStateField(disableStateField, true)
        // When countries is null, only the disable flag write above takes effect; when no entry
        // matches, formatLocationName is not called.
        uiState.countries?.let { c ->
            // Country codes are matched case-insensitively against the second address of the profile
            val cCode = c.find { loyaltyCountry ->
                loyaltyCountry?.countryCode.equals(
                    uiState.membershipDetailsForProfileEdit
                        .firstOrNull()
                        ?.contact?.addresses?.getOrNull(1)?.countryCode,
                    ignoreCase = true
                )
            }
            cCode?.let {
                formatLocationName(it.countryName, it.countryCode)
            }
        }
    }
}
