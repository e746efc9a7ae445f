/*
 * Closes the passcode flow by clearing the error and passcode screen flags before calling the
 * dismiss callback, so the callback sees both already false.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableState

internal class OtpDismissAction(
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
