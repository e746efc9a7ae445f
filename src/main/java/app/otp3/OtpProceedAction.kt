/*
 * Runs when the user proceeds on the OTP screen. It records a link-click analytics event, clears
 * focus, and then emits OnProceedOTP with the enabled flag, the dismiss callback and a
 * LoginHelpHandler for the support link.
 */
package app.otp3

import android.content.Context
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import androidx.compose.ui.focus.FocusManager

class OtpProceedAction(
    private val context: Context,
    private val state: FocusManager,
    private val onEvent: (OTPVerificationEvent) -> Unit,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onSupportLink: (String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        AnalyticsTracker.trackLinkClick(
            "Sign In - Enter OTP Screen",
            "Sign In - EnterOtp - Proceed"
        )
        // Focus is cleared with force set to false before the event is sent.
        state.clearFocus(false)
        // Each proceed creates a fresh LoginHelpHandler that wraps this action's onSupportLink and
        // context.
        onEvent.invoke(OTPVerificationEvent.OnProceedOTP(enabled, onDismiss, LoginHelpHandler(onSupportLink,context)))
    }
}
