/*
 * Runs the same 30-second countdown with 10 ms ticks as the primary timer class. Each tick copies
 * the remaining milliseconds into Compose state, and finishing forces that value to zero and marks
 * the timer stopped.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import android.os.CountDownTimer

class OtpSecondaryCountdownTimer(
    private val millisecondsRemaining: MutableLongState,
    private val isTimerRunning: MutableState<Boolean>
) : CountDownTimer(OtpConstant.OTP_COUNTDOWN, OtpConstant.OTP_COUNTDOWN_INTERVAL) {
    override fun onTick(millisUntilFinished: Long) {
        millisecondsRemaining.longValue = millisUntilFinished
    }

    override fun onFinish() {
        millisecondsRemaining.longValue = 0L
        isTimerRunning.value = false
    }
}
