/*
 * Cancel callback that clears the shared error-dialogue flag, the same flag
 * VoucherClaimResponseHandler sets to true.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.compose.runtime.MutableState

internal class HideErrorDialogueOnCancel(
    private val showErrorDialogue: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showErrorDialogue.value = false
    }
}
