/*
 * Wraps the baggage tracker card click from the contextualized Home screen. It logs an analytics
 * link event with the Baggage Tracker origin, then passes the same card data, unchanged, to the
 * injected callback.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData

/**
 * Baggage Tracker Action
 * Forwards baggage tracker clicks
 */
class HomeUIBaggageTrackerAction(
    private val context: Context,
    private val onBaggageTrackerClicked:(MyTripMandapaCardData.MandapaBaggageTrackerData)->Unit
) : (MyTripMandapaCardData.MandapaBaggageTrackerData) -> Unit {

    override fun invoke(baggageTrackerData: MyTripMandapaCardData.MandapaBaggageTrackerData) {

        AnalyticsTracker.trackLinkClick(
            "Home",
            "Home - Baggage Tracker",
            siteSection = AnalyticsCategory.OTHER.name,
            siteSubSection = "Contextualized Home Screen",
            origin = "Baggage Tracker"
        )

        // Tracking runs first, so the event is already logged before the callback runs, even if
        // the callback throws.
        onBaggageTrackerClicked(baggageTrackerData)
    }
}
