/*
 * Logs the my-trip button click to analytics, then runs the supplied onMyTrip callback, which
 * receives no scan data.
 */
package aeye.scanresult

import android.content.Context
import analytics.AnalyticsTracker

class MyTripClickHandler(context: Context, private val onMyTrip: () -> Unit) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            pageName = "A-Eye - Scan - Result",
            buttonName = "A-Eye - Scan - Show - My - Trip",
            analyticsData = null,
            pageData = null
        )
        // Runs after the analytics call, so the click is always logged before the callback does
        // anything.
        onMyTrip()
    }
}
