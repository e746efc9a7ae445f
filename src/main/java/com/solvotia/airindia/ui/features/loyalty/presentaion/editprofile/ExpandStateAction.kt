/*
 * Sets isStateExpanded to true, opening the state list; this action never resets it to false.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState

private class ExpandStateAction(
    private val isStateExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isStateExpanded.value = true
    }
}
