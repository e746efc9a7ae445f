/*
 * Holds an immutable snapshot of the OTP verification screen's state, with each field defaulting
 * to the idle case: no email or result yet, sheet hidden, buttons enabled.
 */
package com.solvotia.airindia.ui.core.otp.presentation.uistate

import com.solvotia.airindia.ui.core.data.remote.Status

data class OtpUIState(
    val verifyEmailID: String? = null,
    val otpValidationStatus: Status? = null,
    val showOtpBottomSheet: Boolean = false,
    val accessToken: String? = null,
    val isEmailVerified: Boolean? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isVerifyOtpButtonEnabled: Boolean = true,
    val isResendEnabled: Boolean = true,
)
