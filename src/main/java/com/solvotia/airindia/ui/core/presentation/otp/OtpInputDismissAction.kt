/*
 * Hides the error and passcode screens by clearing both flags, then calls the dismiss callback;
 * the flags are reset first so the callback sees them already false.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableState

internal class OtpInputDismissAction(
    private val onDismiss: () -> Unit,
    private val errorScreen: MutableState<Boolean>,
    private val otpScreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        errorScreen.value = false
        otpScreen.value = false
        onDismiss()
    }

}
