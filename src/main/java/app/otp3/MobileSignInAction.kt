/*
 * Logs a link-click analytics event for the email sign-in page, then calls onMobileSignIn to
 * switch to the mobile OTP flow.
 */
package app.otp3

import android.content.Context
import analytics.AnalyticsTracker

class MobileSignInAction(
    private val context : Context,
    private val onMobileSignIn: () -> Unit
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            "Sign In Page - Email",
            "Sign In - Email - With - Mobile - OTP",
            null,
            null
        )
        onMobileSignIn()
    }
}
