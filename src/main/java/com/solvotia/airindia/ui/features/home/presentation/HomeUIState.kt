/*
 * Holds the home screen's state: the current route and its payload, an external route and payload,
 * content for promotions, destinations and followed flights, loading and error fields, and flags
 * for several alerts. Most fields are var, so a held instance can be changed in place. equals and
 * hashCode fall back to the Any versions, so two instances with equal values are not equal, and a
 * copy() is never equal to its source.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.core.models.PrepareToTravelData
import com.solvotia.airindia.ui.features.home.core.models.WelcomeMessage
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList

data class HomeUIState(
    var marketingPromotionsData: List<MarketingPromotionItemsList>? = null,
    var notificationCount: Int = 0,
    var route: HomeRoute = HomeRoute.HOME,
    var data: Any? = null,
    var externalRoute: HomeRoute? = HomeRoute.HOME,
    var externalData: Any? = null,
    var mySplashItem: ExploreIndiaModel? = null,
    var prepareToTravelData: ArrayList<PrepareToTravelData>? = null,
    var exploreIndiaList: List<ExploreIndiaModel>? = null,

    val error: String? = null,
    val isLoading: Boolean = false,

    val discoverDestinationsData: SnapshotStateList<DiscoverDestinationsData>? = null,
    var filterPopularDestinations: List<PopularDestination> = listOf(),
    val popularDestinations: List<PopularDestination> = emptyList(),
    var welcomeMessage: WelcomeMessage? = null,
    var popularDestinationFareResponse: PopularDestinationFareResponse? = null,
    var followedFlights: List<FlightData> = emptyList(),
    var showGiftCardAlert: Boolean = false,
    var showEnableNotificationAlert: Boolean = false,
    var showVisaServiceAlert: Boolean = false,
    var isMoreOfferDetails: Boolean = false
) {
    // Identity-based equality instead of the field-based data class default
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Matches equals: the hash is per instance, so a map or set finds this state only by
     * reference.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
