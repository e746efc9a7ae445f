/*
 * Departure airport details from a flight schedule response, read by Gson from the matching JSON
 * keys.
 */
package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null; only city and name can be reassigned later.
 */
data class Origin(
    @SerializedName("airportCity")
    var airportCity: String?,
    @SerializedName("airportCode")
    val airportCode: String?,
    @SerializedName("airportName")
    var airportName: String?,
    @SerializedName("airportTerminal")
    val airportTerminal: String?,
    @SerializedName("departureLocalTime")
    val departureLocalTime: String?,
    @SerializedName("departureTime")
    val departureTime: String?
)
