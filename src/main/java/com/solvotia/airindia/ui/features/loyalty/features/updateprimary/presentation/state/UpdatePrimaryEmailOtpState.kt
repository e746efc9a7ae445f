/*
 * Holds OTP-entry screen values in an immutable data class. Every field has a default, and new
 * values can be made with copy().
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

/**
 * timerValue starts at 30 and retryCount at 0. alertDialogUiState reuses AlertType and stays null
 * until an alert is set.
 */
data class UpdatePrimaryEmailOtpState(
    val isLoading: Boolean = false,
    val email: String = "",
    val alertDialogUiState: AlertType? = null,
    val otp: String = "",
    val otpError: Int? = null,
    val isTimerActive: Boolean = false,
    val timerValue: Int = 30,
    val isTimerRunning: Boolean = false,
    val retryCount: Int = 0,
    val warningMessage: Int? = null,
    val isSubmitEnabled: Boolean = false
)
