/*
 * Runs when the resend control is tapped. It logs a link-click analytics event and then emits
 * OnResendOTP with the context and an EnrolmentHelpHandler that routes to the support link.
 */
package app.otp3

import android.content.Context
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import analytics.AnalyticsCategory
import analytics.AnalyticsTracker

class OtpResendAction(
    private val context: Context,
    private val onEvent: (OTPVerificationEvent) -> Unit,
    private val onSupportLink: (String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        AnalyticsTracker.trackLinkClick(
            "Sign In - Enter OTP Screen",
            "Sign In - EnterOtp - Resend - OTP",
            null,
            null
        )
        // Each tap builds a new EnrolmentHelpHandler around this action's onSupportLink and
        // context.
        onEvent.invoke(OTPVerificationEvent.OnResendOTP(context, EnrolmentHelpHandler(onSupportLink, context)))
    }
}
