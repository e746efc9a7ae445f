/*
 * Writes true to isStateExpanded only when readCountryCodeFilledUp returns true; otherwise the
 * call leaves that state unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

internal class CorporateStateAutoExpandHandler(
    private val isCountryCodeFilledUp: q0_2<Boolean>,
    private val isStateExpanded: q0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (readCountryCodeFilledUp(isCountryCodeFilledUp)) {
            writeStateExpanded(isStateExpanded, true)
        }
    }
}
