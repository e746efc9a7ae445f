package app.otp3

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import androidx.compose.ui.focus.FocusState as FirstNameFieldState

class OtpFocusErrorHandler(val onFocusChange: (OTPVerificationEvent) -> Unit) : (FirstNameFieldState) -> Unit {
    override fun invoke(it: FirstNameFieldState) {
        // Only the focus flag is passed on as the error update.
        onFocusChange.invoke(OTPVerificationEvent.OnOTPErrorUpdate(it.isFocused))
    }
}
