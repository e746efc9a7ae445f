/*
 * Callable that writes false into the given Compose MutableState, with the same effect as
 * HideErrorDialogAction.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.compose.runtime.MutableState

internal class HideErrorDialogOnRetryAction(
    private val showErrorDialogueDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showErrorDialogueDelegate.value = false
    }
}
