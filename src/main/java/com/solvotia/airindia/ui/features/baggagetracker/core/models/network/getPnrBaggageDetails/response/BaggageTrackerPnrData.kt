/*
 * Holds the baggage details returned for a PNR, mapped from JSON through the Gson SerializedName
 * keys: the trip date and tracking window, the flight legs, the origin and destination airports,
 * and each passenger's bag tags. The helpers in GetPnrBaggageDetailsResponse.kt read
 * trackableWindow and paxDetails.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and nullable; origin and destination start as empty Airport objects
 * instead of null, but can still be set to null.
 */
data class BaggageTrackerPnrData(
    @SerializedName("scheduledDepartureDate")
    var scheduledDepartureDate: String? = null,
    @SerializedName("trackableWindow")
    var trackableWindow: String? = null,
    @SerializedName("flights")
    var flights: ArrayList<Flights>? = null,
    @SerializedName("origin")
    var origin: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport(),
    @SerializedName("destination")
    var destination: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport(),
    @SerializedName("paxDetails")
    var paxDetails: ArrayList<PaxDetails>? = null
) {

    /**
     * One flight leg, with local and UTC times kept as unparsed strings.
     */
    data class Flights(
        @SerializedName("operatingCarrierCode")
        var operatingCarrierCode: String? = null,
        @SerializedName("marketingCarrierCode")
        var marketingCarrierCode: String? = null,
        @SerializedName("flightNumber")
        var flightNumber: String? = null,
        @SerializedName("departureDateLocal")
        var departureDateLocal: String? = null,
        @SerializedName("departureDateUTC")
        var departureDateUTC: String? = null,
        @SerializedName("arrivalDateLocal")
        var arrivalDateLocal: String? = null,
        @SerializedName("arrivalDateUTC")
        var arrivalDateUTC: String? = null
    )

    /**
     * A passenger; a null bagTags and an empty one both count as no bags.
     */
    data class PaxDetails(
        @SerializedName("surName")
        var surName: String? = null,
        @SerializedName("givenName")
        var givenName: String? = null,
        @SerializedName("bagTags")
        var bagTags: ArrayList<String>? = null
    )
}
