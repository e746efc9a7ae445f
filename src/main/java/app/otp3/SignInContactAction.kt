/*
 * Handles a tap on the sign-in page's contact-us link: each call logs a link click, then passes a
 * fixed support-page URL and a localized title to the caller's opener, or emits a network-error
 * event when the link is turned off.
 */
package app.otp3

import android.content.Context
import analytics.AnalyticsTracker
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithEmailEvent
import analytics.AnalyticsCategory

class SignInContactAction(
    private val context: Context,
    private val showContactLink: Boolean,
    private val onOpenUrl: (url: String, title: String) -> Unit,
    private val onEvent: (SignInWithEmailEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        AnalyticsTracker.trackLinkClick(
            "Sign In Page - Email",
            "Sign In - Email - Contact - Us",
            null,
            null
        )
        // Fixed at construction, so every invocation takes the same branch.
        if (showContactLink) {
            val contactUsUrl = "https://www.carrier.example/in/en/contact-us/customer-support-portal/" +
                    "maharaja-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
            onOpenUrl(contactUsUrl, context.getString(R.string.ai_contact_us))
        } else {
            onEvent(SignInWithEmailEvent.ShowNetworkError)
        }
    }
}
