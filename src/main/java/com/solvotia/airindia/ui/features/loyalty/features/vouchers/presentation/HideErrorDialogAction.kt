/*
 * Callable that hides a dialog by writing false into the Compose state that controls its
 * visibility.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.compose.runtime.MutableState

internal class HideErrorDialogAction(
    private val showErrorDialogueDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showErrorDialogueDelegate.value = false
    }
}
