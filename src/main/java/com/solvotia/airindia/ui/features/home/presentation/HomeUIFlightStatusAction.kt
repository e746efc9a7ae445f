/*
 * Handles a flight status card tap on the contextualized Home screen. It logs an analytics link
 * event, then opens flight status through an injected callback rather than the home navigator.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData

class HomeUIFlightStatusAction(
    private val context: Context,
    private val gotoFlightStatus: (FlightStatusDeepLinkData) -> Unit
) : (MyTripMandapaCardData.MandapaFlightStatusData) -> Unit {

    override fun invoke(flightStatusData: MyTripMandapaCardData.MandapaFlightStatusData) {

        AnalyticsTracker.trackLinkClick(
            "Home",
            "Home - Flight Status",
            siteSection = AnalyticsCategory.OTHER.name,
            siteSubSection = "Contextualized Home Screen",
            origin = "Flight Status"
        )

        // The card wrapper is unwrapped, so only its nested deep-link data reaches the flight
        // status callback.
        gotoFlightStatus(flightStatusData.data)
    }
}
