/*
 * On a country choice, sets disableStateField and looks for the country whose code matches,
 * ignoring case, the code of the third stored address (index 2).
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

private class CountryChangeAction(
    private val uiState: LoyaltyLandingUiState,
    private val disableStateField: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        disableStateField.value = true
        // String?.equals with ignoreCase treats two nulls as equal, so a code-less country matches
        // an address without one.
        uiState.countries?.firstOrNull {
            it?.countryCode.equals(
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.getOrNull(2)?.countryCode,
                true
            )
        }?.let {
            formatLocationName(it.countryName, it.countryCode)
        }
    }
}
