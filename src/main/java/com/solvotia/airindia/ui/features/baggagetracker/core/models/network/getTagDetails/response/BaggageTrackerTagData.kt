package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so a no-argument instance is possible. currentBagStatus starts as
 * an empty CurrentBagStatus rather than null, while flights and routeTrace start as null. All are
 * nullable vars, so callers still have to null-check each one.
 */
data class BaggageTrackerTagData(

    @b_2("tagNumber")
    var tagNumber: String? = null,

    @b_2("currentBagStatus")
    var currentBagStatus: CurrentBagStatus? = CurrentBagStatus(),

    @b_2("flights")
    var flights: ArrayList<Flights>? = null,

    @b_2("routeTrace")
    var routeTrace: ArrayList<RouteTrace>? = null

) {

    data class CurrentBagStatus(

        @b_2("airportCode")
        var airportCode: String? = null,

        @b_2("airportName")
        var airportName: String? = null,

        @b_2("airportCity")
        var airportCity: String? = null,

        @b_2("statusCode")
        var statusCode: String? = null,

        @b_2("statusText")
        var statusText: String? = null,

        @b_2("timestamp")
        var timestamp: String? = null,

        @b_2("carrierCode")
        var carrierCode: String? = null,

        @b_2("flightNumber")
        var flightNumber: String? = null,

        @b_2("conveyorBelt")
        var conveyorBelt: String? = null
    )

    /**
     * origin and destination default to empty Airport instances, but can still be set to null.
     */
    data class Flights(

        @b_2("scheduledDepartureDate")
        var scheduledDepartureDate: String? = null,

        @b_2("flightNumber")
        var flightNumber: String? = null,

        @b_2("carrierCode")
        var carrierCode: String? = null,

        @b_2("origin")
        var origin: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport(),

        @b_2("destination")
        var destination: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport()
    )

    /**
     * Holds the same fields as CurrentBagStatus except conveyorBelt.
     */
    data class RouteTrace(

        @b_2("airportCode")
        var airportCode: String? = null,

        @b_2("airportName")
        var airportName: String? = null,

        @b_2("airportCity")
        var airportCity: String? = null,

        @b_2("statusCode")
        var statusCode: String? = null,

        @b_2("statusText")
        var statusText: String? = null,

        @b_2("timestamp")
        var timestamp: String? = null,

        @b_2("carrierCode")
        var carrierCode: String? = null,

        @b_2("flightNumber")
        var flightNumber: String? = null
    )
}
