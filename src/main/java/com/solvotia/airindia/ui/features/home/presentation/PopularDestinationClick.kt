/*
 * Click callback for a popular destination that logs a link click to analytics and then navigates
 * to the story viewer for that destination.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import analytics.AnalyticsCategory

class PopularDestinationClick(
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any?) -> Unit
) : (PopularDestination) -> Unit {
    override fun invoke(destination: PopularDestination) {
        val linkName = "Popular Destination - ${destination.city}"
        val siteSection = AnalyticsCategory.OTHER.name
        // Logs under "Home" with the city in the link name, and runs before navigation.
        AnalyticsTracker.trackLinkClick(
            "Home",
            linkName,
            "Home",
            null,
            false
        )

        // Only the destination's id is passed as the payload.
        homeNavigation(HomeRoute.POPULAR_DESTINATION_STORY_VIEWER, destination.id)
    }
}
