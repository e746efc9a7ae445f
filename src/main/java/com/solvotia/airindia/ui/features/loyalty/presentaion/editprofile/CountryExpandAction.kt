/*
 * Callback that opens the country dropdown by passing true to setIsCountryExpanded for the held
 * state.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

/** Opens country dropdown. */
internal class CountryExpandAction(
    private val isCountryExpanded: q0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setIsCountryExpanded(isCountryExpanded, true)
    }
}
