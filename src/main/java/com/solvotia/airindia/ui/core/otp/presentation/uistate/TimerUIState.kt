/*
 * Holds the countdown's remaining time, which defaults to zero.
 */
package com.solvotia.airindia.ui.core.otp.presentation.uistate

data class TimerUIState(
    val remainingTime: Int = 0
)
