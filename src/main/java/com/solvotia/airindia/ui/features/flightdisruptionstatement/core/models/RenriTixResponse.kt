package com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * keys. A null hasError is not the same as false, so check it explicitly.
 */
data class RenriTixResponse(
    @JsonName("code")
    val code: String? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("status")
    val status: String? = null,
    @JsonName("hasError")
    val hasError: Boolean? = null,
    @JsonName("data")
    val data: Data? = null,
) {
    /**
     * Origin and destination may be null as well, so read their fields through safe calls.
     */
    data class Data(
        @JsonName("carrierCode")
        val carrierCode: String? = null,
        @JsonName("flightNumber")
        val flightNumber: String? = null,
        @JsonName("flightStatus")
        val flightStatus: String? = null,
        @JsonName("flightArrivalStatus")
        val flightArrivalStatus: String? = null,
        @JsonName("flightDuration")
        val flightDuration: Int? = null,
        @JsonName("origin")
        val origin: OriginDetails? = null,
        @JsonName("destination")
        val destination: DestinationDetails? = null,
    )

    /**
     * Kept apart from DestinationDetails because the delay and time properties use departure keys
     * here and arrival keys there.
     */
    data class OriginDetails(
        @JsonName("airportCode")
        val airportCode: String? = null,
        @JsonName("airportName")
        val airportName: String? = null,
        @JsonName("airportCity")
        val airportCity: String? = null,
        @JsonName("departureDelayInSecs")
        val departureDelayInSecs: Int? = null,
        @JsonName("scheduledDepartureTime")
        val scheduledDepartureTime: String? = null,
        @JsonName("scheduledDepartureLocalTime")
        val scheduledDepartureLocalTime: String? = null,
        @JsonName("actualDepartureTime")
        val actualDepartureTime: String? = null,
    )

    data class DestinationDetails(
        @JsonName("airportCode")
        val airportCode: String? = null,
        @JsonName("airportName")
        val airportName: String? = null,
        @JsonName("airportCity")
        val airportCity: String? = null,
        @JsonName("arrivalDelayInSecs")
        val arrivalDelayInSecs: Int? = null,
        @JsonName("scheduledArrivalTime")
        val scheduledArrivalTime: String? = null,
        @JsonName("scheduledArrivalLocalTime")
        val scheduledArrivalLocalTime: String? = null,
        @JsonName("actualArrivalTime")
        val actualArrivalTime: String? = null,
    )
}
