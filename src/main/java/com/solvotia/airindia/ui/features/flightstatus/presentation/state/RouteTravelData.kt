/*
 * Mutable holder for a route search's origin, destination and travel date. Its helpers format each
 * airport as "CODE (Name)", or return an empty string while that airport is unset.
 */
package com.solvotia.airindia.ui.features.flightstatus.presentation.state

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

data class RouteTravelData(
    var fromAirport: AirportDetails? = null,
    var toAirport: AirportDetails? = null,
    var travelDate: Long? = null
) {
    /**
     * For example, code DEL with name Delhi gives "DEL (Delhi)".
     */
    fun getDestination(): String =
        toAirport?.let { "${it.airportCode} (${it.airportName})" } ?: ""

    fun getOrigin(): String =
        fromAirport?.let { "${it.airportCode} (${it.airportName})" } ?: ""
}
