/*
 * Writes true to the shared isCountryExpanded state on each call, without checking its current
 * value.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

internal class CorporateCountryExpandAction(
    private val isCountryExpanded: q0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        writeCountryExpanded(isCountryExpanded, true)
    }
}
