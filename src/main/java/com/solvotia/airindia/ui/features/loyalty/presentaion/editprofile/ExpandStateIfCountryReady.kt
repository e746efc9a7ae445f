/*
 * Opens the state list only while isCountryCodeNotBlank is true; otherwise a tap leaves
 * isStateExpanded as it was.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState

private class ExpandStateIfCountryReady(
    private val isCountryCodeNotBlank: MutableState<Boolean>,
    private val isStateExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isCountryCodeNotBlank.value) {
            isStateExpanded.value = true
        }
    }
}
