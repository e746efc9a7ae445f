/*
 * Counts down 30 seconds in 10 ms steps and copies the remaining milliseconds into Compose state
 * so the UI recomposes. When it finishes, it zeroes that value and clears the running flag.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import android.os.CountDownTimer

class OtpCountdownTimer(
    private val millisecondsRemaining: MutableLongState,
    private val isTimerRunning: MutableState<Boolean>
) : CountDownTimer(OtpConstant.OTP_COUNTDOWN, OtpConstant.OTP_COUNTDOWN_INTERVAL) {
    override fun onTick(millisUntilFinished: Long) {
        millisecondsRemaining.longValue = millisUntilFinished
    }

    override fun onFinish() {
        // This is set explicitly because the last tick can report a small nonzero value.
        millisecondsRemaining.longValue = 0L
        isTimerRunning.value = false
    }
}
