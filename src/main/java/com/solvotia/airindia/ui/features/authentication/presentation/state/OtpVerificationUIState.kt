/*
 * Holds an OTP verification screen's state: the entered code and its error, an email or phone
 * target, loading and alert flags, and countdown and attempt counters.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

/**
 * The defaults give an idle start: an empty OTP, a countdown of 30, 2 attempts and the verify
 * button off.
 */
data class OtpVerificationUIState(
    var isLoading: Boolean = false,
    var isEmailVerification: Boolean = false,
    var otp: String = "",
    var otpError: Boolean = false,
    var otpErrorText: Int? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var countryCode: String? = null,
    var alertConfig: AlertConfig? = null,
    var countDownTime: Int = 30,
    var attemptCount: Int = 2,
    var isAlertVisible: Boolean = false,
    var maskedPhoneNumberOrEmail : String = "",
    var loginError: Boolean? = null,
    var enableOTPVerifyButton: Boolean = false
)
