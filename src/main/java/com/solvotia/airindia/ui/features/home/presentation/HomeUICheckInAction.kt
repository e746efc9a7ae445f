/*
 * Handles a check-in card tap on the contextualized Home screen. It logs an analytics link event,
 * then routes to the check-in web view.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData

/**
 * Check-In Action
 * Navigates to the check-in web view
 */
class HomeUICheckInAction(
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
) : (MyTripMandapaCardData.MandapaCheckInData) -> Unit {


    override fun invoke(data: MyTripMandapaCardData.MandapaCheckInData) {

        AnalyticsTracker.trackLinkClick(
            "Home",
            "Home - Check In",
            siteSection = AnalyticsCategory.OTHER.name,
            siteSubSection = "Contextualized Home Screen",
            origin = "Home - Check In"
        )

        // Unlike the boarding pass action, the whole check-in data object is passed as the
        // navigation argument.
        homeNavigation(HomeRoute.CHECK_IN_WEB_VIEW, data)
    }
}
