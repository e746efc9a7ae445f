/*
 * Handles a click on the resend email link: it logs the click to analytics, then emits ResendEmail
 * when canResend is true and ShowNetworkError otherwise.
 */
package app.createaccount.ui

import android.content.Context
import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.EmailVerificationEvent

/**
 * Implements () -> Unit, so an instance can be passed wherever a plain click lambda is expected.
 */
class ResendEmailClickAction(
    context: Context,
    val canResend: Boolean,
    val onEvent: (EmailVerificationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            "Sign Up - Verification Email Page",
            "Sign Up - Verification - Resend - Email",
            null,
            null
        )
        if (canResend) onEvent(EmailVerificationEvent.ResendEmail)
        else onEvent(EmailVerificationEvent.ShowNetworkError)
    }
}
