/*
 * Handles a tap on a Prepare to Travel item. It derives a subtitle, reports a link click, then
 * branches on the item's route. WEB_VIEW navigates with a Triple of URL, screen title and a null
 * third value. GIFT_CARDS and VISA_SERVICE only raise their alert flags, and any other route
 * navigates with no argument.
 */
package com.solvotia.airindia.ui.features.home.presentation

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import android.content.Context
import com.solvotia.airindia.ui.features.home.core.models.PrepareToTravelData
import kotlin.Triple
import kotlin.Unit

/**
 * Lambda class for handling Prepare to Travel section item clicks.
 */
internal class HomeUIPrepareToTravelClick(
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val showGiftCardAlert: (Boolean) -> Unit,
    private val showVisaServiceAlert: (Boolean) -> Unit
) : Function1<PrepareToTravelData, Unit> {
    
    /**
     * The subtitle falls back from the item's own subtitle to the string resource in titleTextId,
     * then to empty. With neither present, the label is "Home - ".
     */
    override fun invoke(itemData: PrepareToTravelData) {
        // Track analytics for prepare to travel item click
        val subTitle = itemData.prepareToTravelItem?.subTitle
            ?: itemData.titleTextId?.let { context.getString(it) }
            ?: ""

        // Track link click for analytics
        val siteSection = AnalyticsCategory.OTHER.name
        // Tracking runs before branching, so it fires for every route, including the two that only
        // show alerts.
        AnalyticsTracker.trackLinkClick("Home", "Home - $subTitle", null, null)

        // Navigate to appropriate destination
        val route = itemData.route
        if (route == HomeRoute.WEB_VIEW) {
            // The URL may be null and is passed on as is.
            val url = itemData.prepareToTravelItem?.url
            // This repeats the same fallback chain, so the screen title matches the tracked label.
            val externalTitleForScreen = itemData.prepareToTravelItem?.subTitle
                ?: itemData.titleTextId?.let { context.getString(it) }
                ?: ""
            // The receiver gets values by position in the order url, title, typed null String, so
            // swapping them changes what it reads.
            homeNavigation(route, 
                Triple(
                    url, // URL
                    externalTitleForScreen, // Title for screen
                    null as String?
                ))
        } else {
            // WEB_VIEW is already handled above, so this when never sees it.
            when (route) {
                // Gift cards do not navigate. Passing true asks the screen to show its alert.
                HomeRoute.GIFT_CARDS -> {
                    showGiftCardAlert(true)
                }
                // Visa service also only shows an alert instead of navigating.
                HomeRoute.VISA_SERVICE -> {
                    showVisaServiceAlert(true)
                }
                else -> {
                    // Every remaining route navigates with a null argument.
                    homeNavigation(route, null)
                }
            }
        }
    }
}
