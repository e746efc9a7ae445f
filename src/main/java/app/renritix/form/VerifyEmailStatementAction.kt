/*
 * Wraps a callback as an action that runs it only when email confirmation is enabled, and records
 * the same link-click analytics event in both cases.
 */
package app.renritix.form

import android.content.Context
import analytics.AnalyticsTracker
import analyticsmodel.AnalyticsCategory

// Runs the callback when enabled, then tracks the verify-email statement link.
class VerifyEmailStatementAction(
    context: Context,
    private val isEmailConfirmEnabled: Boolean,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isEmailConfirmEnabled) {
            // The callback runs before tracking, so if it throws, no event is recorded.
            callback()

            AnalyticsTracker.trackLinkClick(
                item_category = AnalyticsCategory.OTHER,
                item_name = "FDC - Verify Email",
                destination_name = "FDC - Verify Email - Email Statement"
            )
        } else {
            AnalyticsTracker.trackLinkClick(
                item_category = AnalyticsCategory.OTHER,
                item_name = "FDC - Verify Email",
                destination_name = "FDC - Verify Email - Email Statement"
            )
        }
    }
}
