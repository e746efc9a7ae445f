/*
 * Starts a resend by setting the timer-running and resend flags, emptying the entered passcode and
 * clearing any error. This class sends no request itself.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableState

internal class OtpResendAction(
    private val isTimerRunning: MutableState<Boolean>,
    private val resendOtp: MutableState<Boolean>,
    private val otp: MutableState<String>,
    private val otpError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isTimerRunning.value = true
        resendOtp.value = true
        otp.value = ""
        otpError.value = false
    }

}
