/*
 * Sets the shared isCountryExpanded state to true through writeCountryExpanded whenever invoked,
 * whatever its prior value.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

internal class CorporateCountryExpandHandler(
    private val isCountryExpanded: q0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        writeCountryExpanded(isCountryExpanded, true)
    }
}
