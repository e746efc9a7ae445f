/*
 * Marks VAL as the chosen fare category and turns on the fare message by writing both shared
 * Compose states.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import androidx.compose.runtime.MutableState

private class SelectValFareCategory(
    private val buttonCategory: MutableState<String>,
    private val showFareMessage: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        buttonCategory.value = "VAL"
        showFareMessage.value = true
    }
}
