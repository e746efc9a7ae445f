/*
 * Wraps each new OTP text in an OnOTPChanged event and passes it to onChange.
 */
package app.otp3

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent

class OtpChangeHandler(val onChange: (OTPVerificationEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onChange.invoke(OTPVerificationEvent.OnOTPChanged(it))
    }
}
