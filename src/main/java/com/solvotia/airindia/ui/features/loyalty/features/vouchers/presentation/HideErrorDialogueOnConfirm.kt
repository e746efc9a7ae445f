/*
 * Confirm callback that clears the error-dialogue flag; it has the same effect as
 * HideErrorDialogueOnCancel.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.compose.runtime.MutableState

internal class HideErrorDialogueOnConfirm(
    private val showErrorDialogue: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showErrorDialogue.value = false
    }
}
