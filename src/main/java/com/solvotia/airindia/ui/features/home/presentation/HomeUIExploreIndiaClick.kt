/*
 * Handles a tap on an Explore India item by reporting a link click to analytics and then opening
 * the Explore India detail route.
 */
package com.solvotia.airindia.ui.features.home.presentation

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import android.content.Context
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import kotlin.Unit

/**
 * Lambda class for handling Explore India section clicks.
 */
internal class HomeUIExploreIndiaClick(
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any?) -> Unit
) : Function1<ExploreIndiaModel, Unit> {
    
    override fun invoke(explore: ExploreIndiaModel) {
        // Track link click for analytics
        val linkname = "Explore India - ${explore.title}"
        val siteSection = AnalyticsCategory.OTHER.name
        AnalyticsTracker.trackLinkClick("Home", linkname, "Home", null, false)

        // The tapped model itself is the navigation argument, so the detail screen gets the whole
        // ExploreIndiaModel.
        homeNavigation(HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN, explore)
    }
}
