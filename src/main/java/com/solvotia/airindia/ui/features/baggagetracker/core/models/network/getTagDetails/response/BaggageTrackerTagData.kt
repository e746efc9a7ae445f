/*
 * Models the tag-details response as Gson-mapped data classes: a tag number, the bag's current
 * status, its flights and a route trace of status entries. Gson matches each property by its
 * @SerializedName key. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, so keys missing from the JSON keep their defaults.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var. currentBagStatus starts as an empty object, while flights and
 * routeTrace stay null when their keys are absent, so callers must null-check the lists.
 */
data class BaggageTrackerTagData(

    @SerializedName("tagNumber")
    var tagNumber: String? = null,

    @SerializedName("currentBagStatus")
    var currentBagStatus: CurrentBagStatus? = CurrentBagStatus(),

    @SerializedName("flights")
    var flights: ArrayList<Flights>? = null,

    @SerializedName("routeTrace")
    var routeTrace: ArrayList<RouteTrace>? = null

) {

    /**
     * Holds the same fields as a RouteTrace entry plus conveyorBelt; timestamp stays a raw string
     * and is never parsed here.
     */
    data class CurrentBagStatus(

        @SerializedName("airportCode")
        var airportCode: String? = null,

        @SerializedName("airportName")
        var airportName: String? = null,

        @SerializedName("airportCity")
        var airportCity: String? = null,

        @SerializedName("statusCode")
        var statusCode: String? = null,

        @SerializedName("statusText")
        var statusText: String? = null,

        @SerializedName("timestamp")
        var timestamp: String? = null,

        @SerializedName("carrierCode")
        var carrierCode: String? = null,

        @SerializedName("flightNumber")
        var flightNumber: String? = null,

        @SerializedName("conveyorBelt")
        var conveyorBelt: String? = null
    )

    /**
     * origin and destination default to empty BaggageTrackerResponse.Airport objects, so a missing
     * key gives a blank airport rather than null.
     */
    data class Flights(

        @SerializedName("scheduledDepartureDate")
        var scheduledDepartureDate: String? = null,

        @SerializedName("flightNumber")
        var flightNumber: String? = null,

        @SerializedName("carrierCode")
        var carrierCode: String? = null,

        @SerializedName("origin")
        var origin: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport(),

        @SerializedName("destination")
        var destination: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport()
    )

    /**
     * Entries keep the order of the JSON array; nothing here sorts them by timestamp.
     */
    data class RouteTrace(

        @SerializedName("airportCode")
        var airportCode: String? = null,

        @SerializedName("airportName")
        var airportName: String? = null,

        @SerializedName("airportCity")
        var airportCity: String? = null,

        @SerializedName("statusCode")
        var statusCode: String? = null,

        @SerializedName("statusText")
        var statusText: String? = null,

        @SerializedName("timestamp")
        var timestamp: String? = null,

        @SerializedName("carrierCode")
        var carrierCode: String? = null,

        @SerializedName("flightNumber")
        var flightNumber: String? = null
    )
}
