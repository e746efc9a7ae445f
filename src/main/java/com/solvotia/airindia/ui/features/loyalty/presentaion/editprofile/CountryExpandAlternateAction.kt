/*
 * Callback that opens the country dropdown; each call sets the held expanded state to true.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

/** Opens country dropdown. */
internal class CountryExpandAlternateAction(
    private val isCountryExpanded: q0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setIsCountryExpanded(isCountryExpanded, true)
    }
}
