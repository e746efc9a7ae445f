package app.otp3

import android.content.Context
import analytics.AnalyticsTracker
import analytics.type.AnalyticEventType

class MobileSignInAction(
    private val context : Context,
    private val onMobileSignIn: () -> Unit
) : () -> Unit {
    /**
     * Logs the tap before handing control to the mobile sign-in navigation.
     */
    override fun invoke() {
        AnalyticsTracker.trackEvent(
            "Sign In Page - Email",
            "Sign In - Email - With - Mobile - OTP",
            null,
            null,
            type = AnalyticEventType.OTHER
        )
        onMobileSignIn()
    }
}
