/*
 * Flips a shared Compose boolean on each call, so repeated taps alternate between expanded and
 * collapsed.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import androidx.compose.runtime.MutableState

private class ExpandableCardsViewToggle(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
