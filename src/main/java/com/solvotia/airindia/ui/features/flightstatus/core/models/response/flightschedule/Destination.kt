/*
 * Gson model for a flight's arrival airport, with times kept as unparsed strings.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent leaves that value null.
 */
data class Destination(
    @SerializedName("airportCity")
    val airportCity: String?,
    @SerializedName("airportCode")
    val airportCode: String?,
    @SerializedName("airportName")
    val airportName: String?,
    @SerializedName("airportTerminal")
    val airportTerminal: String?,
    @SerializedName("arrivalLocalTime")
    val arrivalLocalTime: String?,
    @SerializedName("arrivalTime")
    val arrivalTime: String?
)
