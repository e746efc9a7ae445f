/*
 * Handles the marketing-consent toggle. Each call first logs a link-click analytics event whose
 * label ends in Check for true or UnCheck for false. It then sends UpdateConsent carrying the same
 * value to onEvent.
 */
package app.createaccount.ui

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import analytics.AnalyticsCategory

internal class MarketingConsentHandler(
    context: Context,
    private val onEvent: (CreateAccountEvent) -> Unit
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {


        if(p1){
            val category = AnalyticsCategory.OTHER
            AnalyticsTracker.trackLinkClick("Sign Up - Create an Account",
                "Sign Up - Create - Account - Marketing - Promotion - Check")
        }
        else{
            val category = AnalyticsCategory.OTHER
            AnalyticsTracker.trackLinkClick("Sign Up - Create an Account",
                "Sign Up - Create - Account - Marketing - Promotion - UnCheck")
        }
        // Both branches reach this call, so the consent update is sent for both checking and
        // unchecking, always after the tracking call.
        onEvent(
            CreateAccountEvent.UpdateConsent(consent = p1)
        )
    }
}
