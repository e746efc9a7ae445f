package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

/** Opens the state dropdown once the country code is filled up. */
internal class CountryCodeExpandAction(
    private val isCountryCodeFilledUp: q0_2<Boolean>,
    private val isStateExpanded: q0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // When no country code is set, nothing happens; this never collapses the dropdown.
        if (getIsCountryCodeFilledUp(isCountryCodeFilledUp)) {
            setIsStateExpanded(isStateExpanded, true)
        }
    }
}
