/*
 * Handles a tap on a marketing promotion by first logging a link click with the promotion's CTA
 * text, then routing either to in-app booking or to a web view. The book-flight tag takes priority
 * over a URL. A promotion with neither, or an index outside the list, triggers only the analytics
 * event.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import analytics.AnalyticsCategory

internal class MarketingPromotionClickAction(private val marketingPromotionsData: List<MarketingPromotionItemsList>, private val it: Int, private val context: Context, private val setBaseUIState: (BaseUIState) -> Unit, private val baseUIState: BaseUIState, private val navController: NavController, private val homeNavigation: (HomeRoute, Any) -> Unit) :
    () -> Unit {


    override fun invoke() {
        // Logged before any branch so that every tap is counted; a missing promotion or CTA text
        // puts "null" into the label through the string template.
        AnalyticsTracker.trackLinkClick("Home",
            "Home - Marketing Promotions - ${marketingPromotionsData.getOrNull(it)?.ctaText}",
            siteSection = AnalyticsCategory.OTHER.name)
        // Only the exact tag "AI-BookFlight" opens booking; the state update runs before
        // navigation so it is already set when the booking route is entered.
        if (marketingPromotionsData.getOrNull(it)?.mobileScreenTag.isNullOrEmpty().not() && marketingPromotionsData.getOrNull(it)?.mobileScreenTag == "AI-BookFlight") {
            setBaseUIState(
                baseUIState.copy(
                    statusBarColor = aiTransparent,
                    promoCode = marketingPromotionsData.getOrNull(it)?.promoCode
                )
            )

            navController.navigate("Book Flight")
        } else if (marketingPromotionsData.getOrNull(it)?.ctaUrl.isNullOrEmpty().not()) {
            // The web view receives a Triple of the URL, the CTA text (empty if null) and a null
            // third element.
            homeNavigation(
                HomeRoute.WEB_VIEW, Triple(
                    marketingPromotionsData.getOrNull(it)?.ctaUrl,
                    marketingPromotionsData.getOrNull(it)?.ctaText.orEmpty(),
                    null
                )
            )
        }

    }
}
