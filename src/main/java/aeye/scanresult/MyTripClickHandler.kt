package aeye.scanresult

import android.content.Context
import analytics.AnalyticsTracker

/**
 * Logs the click to analytics, then calls onMyTrip.
 */
class MyTripClickHandler(context: Context, private val onMyTrip: () -> Unit) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            screenName = "A-Eye - Scan - Result",
            linkName = "A-Eye - Scan - Show - My - Trip",
            value = null,
            category = null
        )
        // The callback runs after tracking has returned.
        onMyTrip()
    }
}
