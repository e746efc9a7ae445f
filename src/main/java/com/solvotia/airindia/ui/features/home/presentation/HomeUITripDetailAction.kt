/*
 * Turns a trip selection into a navigation to the My Trip detail route, using trip data held in
 * the destinations data.
 */
package com.solvotia.airindia.ui.features.home.presentation

import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

class HomeUITripDetailAction(
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit,
    private val discoverData: DiscoverDestinationsData
) : (TripsData) -> Unit {

    override fun invoke(tripData: TripsData) {
        // The route argument comes from discoverData's card data and is null when that card data
        // is null.
        homeExternalNavigation(HomeRoute.MY_TRIP_DETAIL,discoverData.myTripMandapaCardData?.tripData)
    }
}
