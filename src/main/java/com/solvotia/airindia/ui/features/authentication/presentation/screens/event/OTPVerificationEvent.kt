/*
 * Closed set of OTP events; the proceed and resend cases carry callbacks that a handler invokes to
 * report back.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.screens.event

import android.content.Context

sealed class OTPVerificationEvent {
    data class OnOTPChanged(val otp: String):OTPVerificationEvent()
    data class OnOTPErrorUpdate(val isFocused:Boolean):OTPVerificationEvent()
    /**
     * Data-class equality here compares the lambda references, so two events with the same flag
     * differ when given new lambdas.
     */
    data class OnProceedOTP(val isConnected:Boolean,
        val onSuccess:() -> Unit,
        val onFailureAlertClick:(String) -> Unit):OTPVerificationEvent()
    data object OnAlertDismissed: OTPVerificationEvent()
    data class OnResendOTP(val context: Context, val onFailureAlertClick:(String) -> Unit): OTPVerificationEvent()
}
