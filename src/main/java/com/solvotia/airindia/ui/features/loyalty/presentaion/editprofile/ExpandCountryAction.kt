/*
 * Opens the country list by setting isCountryExpanded to true; repeat calls change nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState

private class ExpandCountryAction(
    private val isCountryExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCountryExpanded.value = true
    }
}
