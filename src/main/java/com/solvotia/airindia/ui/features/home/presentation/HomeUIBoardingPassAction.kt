/*
 * Handles a boarding pass card tap on the contextualized Home screen. It logs an analytics link
 * event, then asks the home navigator for the boarding pass route.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData

/**
 * Boarding Pass Action
 * Handles boarding pass navigation
 */
class HomeUIBoardingPassAction(
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
) : (MyTripMandapaCardData.MandapaBoardingPassData) -> Unit {

    override fun invoke(boardingPassData: MyTripMandapaCardData.MandapaBoardingPassData) {

        AnalyticsTracker.trackLinkClick(
            "Home",
            "Home - Boarding Pass",
            siteSection = AnalyticsCategory.OTHER.name,
            siteSubSection = "Contextualized Home Screen",
            origin = "Home - Boarding Pass"
        )

        // Only the leg taken from the card data becomes the route argument, not the whole boarding
        // pass object.
        homeNavigation(HomeRoute.BOARDING_PASS, boardingPassData.leg)
    }
}
