/*
 * Turns each focus change of the OTP field into an OnOTPErrorUpdate event that carries isFocused,
 * and delivers it to onFocusChange.
 */
package app.otp3

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import androidx.compose.ui.focus.FocusState

class OtpFocusErrorHandler(val onFocusChange: (OTPVerificationEvent) -> Unit) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        onFocusChange.invoke(OTPVerificationEvent.OnOTPErrorUpdate(it.isFocused))
    }
}
