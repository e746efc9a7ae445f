/*
 * Gson fills these classes from a JSON response: a top level with code, message, status and an
 * error flag, and a nested data object with flight details and separate origin and destination
 * blocks. Every property is nullable and defaults to null, so any key missing from the JSON stays
 * null and callers must null-check each level before use.
 */
package com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models

import com.google.gson.annotations.SerializedName

/**
 * The hasError and status fields are read independently; nothing here checks that they agree.
 */
data class RenriTixResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("hasError")
    val hasError: Boolean? = null,
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * Origin and destination use separate classes even though their first three fields match, so a
     * change to one does not carry over to the other.
     */
    data class Data(
        @SerializedName("carrierCode")
        val carrierCode: String? = null,
        @SerializedName("flightNumber")
        val flightNumber: String? = null,
        @SerializedName("flightStatus")
        val flightStatus: String? = null,
        @SerializedName("flightArrivalStatus")
        val flightArrivalStatus: String? = null,
        @SerializedName("flightDuration")
        val flightDuration: Int? = null,
        @SerializedName("origin")
        val origin: OriginDetails? = null,
        @SerializedName("destination")
        val destination: DestinationDetails? = null,
    )

    /**
     * All times stay as the raw strings from the JSON, so parsing and time-zone handling are left
     * to the caller.
     */
    data class OriginDetails(
        @SerializedName("airportCode")
        val airportCode: String? = null,
        @SerializedName("airportName")
        val airportName: String? = null,
        @SerializedName("airportCity")
        val airportCity: String? = null,
        @SerializedName("departureDelayInSecs")
        val departureDelayInSecs: Int? = null,
        @SerializedName("scheduledDepartureTime")
        val scheduledDepartureTime: String? = null,
        @SerializedName("scheduledDepartureLocalTime")
        val scheduledDepartureLocalTime: String? = null,
        @SerializedName("actualDepartureTime")
        val actualDepartureTime: String? = null,
    )

    /**
     * Mirrors OriginDetails with arrival fields; for example, an arrivalDelayInSecs of 900 is a
     * 15-minute delay.
     */
    data class DestinationDetails(
        @SerializedName("airportCode")
        val airportCode: String? = null,
        @SerializedName("airportName")
        val airportName: String? = null,
        @SerializedName("airportCity")
        val airportCity: String? = null,
        @SerializedName("arrivalDelayInSecs")
        val arrivalDelayInSecs: Int? = null,
        @SerializedName("scheduledArrivalTime")
        val scheduledArrivalTime: String? = null,
        @SerializedName("scheduledArrivalLocalTime")
        val scheduledArrivalLocalTime: String? = null,
        @SerializedName("actualArrivalTime")
        val actualArrivalTime: String? = null,
    )
}
