package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every default is null except origin and destination, which start as an empty Airport, so callers
 * may still see null fields.
 */
data class BaggageTrackerPnrData(
    @JsonName("scheduledDepartureDate")
    var scheduledDepartureDate: String? = null,
    @JsonName("trackableWindow")
    var trackableWindow: String? = null,
    @JsonName("flights")
    var flights: ArrayList<Flights>? = null,
    @JsonName("origin")
    var origin: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport(),
    @JsonName("destination")
    var destination: BaggageTrackerResponse.Airport? = BaggageTrackerResponse.Airport(),
    @JsonName("paxDetails")
    var paxDetails: ArrayList<PaxDetails>? = null
) {

    /**
     * Times are kept as raw strings, each in both local and UTC form.
     */
    data class Flights(
        @JsonName("operatingCarrierCode")
        var operatingCarrierCode: String? = null,
        @JsonName("marketingCarrierCode")
        var marketingCarrierCode: String? = null,
        @JsonName("flightNumber")
        var flightNumber: String? = null,
        @JsonName("departureDateLocal")
        var departureDateLocal: String? = null,
        @JsonName("departureDateUTC")
        var departureDateUTC: String? = null,
        @JsonName("arrivalDateLocal")
        var arrivalDateLocal: String? = null,
        @JsonName("arrivalDateUTC")
        var arrivalDateUTC: String? = null
    )

    /**
     * Null and empty bagTags are treated alike as no tags by allPassengerHasZeroBagTags.
     */
    data class PaxDetails(
        @JsonName("surName")
        var surName: String? = null,
        @JsonName("givenName")
        var givenName: String? = null,
        @JsonName("bagTags")
        var bagTags: ArrayList<String>? = null
    )
}
