/*
 * Holds everything the boarding-pass screens render: trip lists, passes and their entities, the
 * selected trip and its legs, the route, the external navigation target with its payload, and
 * flags such as loading and the selected page. Every field except route is a mutable var, so the
 * state can be changed in place.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.features.boardingpass.core.models.TripData
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs

/**
 * Defaults start on TRIPS_HAVING_BOARDING_PASS with BACK_ROUTE as the external target, not
 * loading, on page 0, and with the nullable lists still null.
 */
data class BoardingPassUIState(
    var upcomingTrips: List<TripData>? = null,
    var pastTrips: List<TripData> = listOf(),
    var boardingPasses: List<BoardingPass>? = null,
    var selectedTripData: TripData? = null,
    var boardingPassEntities: List<BoardingPassEntity>? = null,
    var destinationAirportImageURL: String? = null,
    var legDetails: List<Legs>? = null,
    val route: BoardingPassRoute = BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS,
    var data: Any? = null,
    var externalNavigation: ExternalBoardingPassRoute? = ExternalBoardingPassRoute.BACK_ROUTE,
    var externalNavData: Any? = null,
    var showLoungeCard: Boolean = false,
    var departureDate: String? = null,
    var isLoading: Boolean = false,
    var shouldEnableAddToWalletOption: Boolean? = null,
    var selectedPage: Int = 0
) {
    // Identity equality instead of the generated structural one.
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Matches the identity equals, so a copy() with identical fields still compares and hashes as
     * a different object.
     */
    override fun hashCode(): Int = super.hashCode()
}
