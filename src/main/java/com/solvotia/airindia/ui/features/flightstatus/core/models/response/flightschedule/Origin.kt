/*
 * Holds the departure side of a flight schedule as Gson reads it; each field is a nullable String,
 * so absent keys give null and times stay unparsed text.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

data class Origin(
    @SerializedName("airportCity")
    val airportCity: String?,
    @SerializedName("airportCode")
    val airportCode: String?,
    @SerializedName("airportName")
    val airportName: String?,
    @SerializedName("airportTerminal")
    val airportTerminal: String?,
    @SerializedName("departureLocalTime")
    val departureLocalTime: String?,
    @SerializedName("departureTime")
    val departureTime: String?
)
