/*
 * Handles a tap on a discover-destination card by matching targetedPlatform exactly against "web"
 * and "mobile". For "web" it logs a link click and asks homeNavigation for WEB_VIEW. For "mobile"
 * it logs the same click and asks homeExternalNavigation for BOOK_FLIGHT, but only when
 * nativeRedirection is "BOOK_FLIGHT". Any other value, including null, does nothing.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context

import analytics.AnalyticsTracker.trackLinkClick
import analytics.AnalyticsCategory

import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.Data
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData

import kotlin.jvm.internal.Lambda

class HomeNoRippleClickAction(
    private val item: DiscoverDestinationsData,
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit,
    private val fareData: Data?,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        if (item.discoverDestinationApiData?.targetedPlatform == "web") {
            trackLinkClick(
                pageName = "Home",
                buttonName = "Discover Destinations - " + item.discoverDestinationApiData?.city,
                origin = "Home",
                siteSection = AnalyticsCategory.OTHER.name,
            )
            // The URL goes in the first slot of a Triple whose other slots are null, and a null
            // URL is passed on unchanged.
            homeNavigation(HomeRoute.WEB_VIEW, Triple(item.discoverDestinationApiData?.webRedirectionUrl, null, null))
        } else if (item.discoverDestinationApiData?.targetedPlatform == "mobile") {
            trackLinkClick(
                pageName = "Home",
                buttonName = "Discover Destinations - " + item.discoverDestinationApiData?.city,
                origin = "Home",
                siteSection = AnalyticsCategory.OTHER.name,
            )
            if (item.discoverDestinationApiData?.nativeRedirection == "BOOK_FLIGHT") {
                // Origin is fixed to "DEL", the destination comes from toAirport, and the start
                // date is the matched fare's departure date, or null when no fare matched.
                homeExternalNavigation(
                    HomeRoute.BOOK_FLIGHT,
                    BookFlightExternalData(
                        origin = "DEL",
                        destination = item.discoverDestinationApiData?.toAirport,
                        startDate = fareData?.departureDate,
                        tripType = TripType.ONE_WAY,
                    ),
                )
            }
        }
    }
}
