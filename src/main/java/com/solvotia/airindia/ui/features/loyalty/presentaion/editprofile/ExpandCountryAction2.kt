/*
 * Sets isCountryExpanded to true to open the country list; it never sets it back.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState

private class ExpandCountryAction2(
    private val isCountryExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCountryExpanded.value = true
    }
}
