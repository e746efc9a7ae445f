/*
 * Immutable state for the OTP step of changing the primary phone, including the resend timer and
 * the retry count.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

/**
 * The defaults describe an idle screen: empty OTP, submit disabled, timer inactive at 30 and no
 * retries.
 */
data class UpdatePrimaryPhoneOtpState(
    val isLoading:Boolean = false,
    val phoneWithCountryCode:String = "",
    val alertDialogUiState: AlertType?=null,
    val otp: String ="",
    val otpError:Int? = null,
    val isSubmitEnabled: Boolean = false,
    val isTimerActive: Boolean = false,
    val timerValue: Int = 30,
    val isTimerRunning: Boolean = false,
    val retryCount: Int = 0,
    val warningMessage:Int?=null,

    )
