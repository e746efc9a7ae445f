/*
 * Mutable form state that keeps every search tab's inputs side by side, with one check per tab
 * that decides whether its fields are complete.
 */
package com.solvotia.airindia.ui.features.flightstatus.presentation.state

import com.solvotia.airindia.ui.core.helper.DateUtils

data class SearchFlightTabData(
    var flightNumber: String = "",
    var flightPhase: FlightPhase = FlightPhase.DEPARTING,
    var date: Long? = DateUtils.getTodayMillis(),
    var ticketNumberOrPNR: String = "",
    var lastName: String = "",
    var originAirport: String = "",
    var destinationAirport: String = "",
    var routeTravelData: RouteTravelData = RouteTravelData(),
    var selectedTabIndex: Int = 0
) {
    /**
     * A length of at least 2 already excludes the empty string, so "A" fails and "AI" passes.
     */
    fun isFlightNumberValid(): Boolean = flightNumber.isNotEmpty() && flightNumber.length >= 2
    fun isPNRValid(): Boolean = ticketNumberOrPNR.isNotEmpty() && lastName.isNotEmpty()
    /**
     * This checks airport names, not codes, so an airport that has a code but an empty name counts
     * as missing.
     */
    fun isRouteValid(): Boolean {
        val from = routeTravelData.fromAirport?.airportName
        val to = routeTravelData.toAirport?.airportName
        return !from.isNullOrEmpty() && !to.isNullOrEmpty()
    }
}
