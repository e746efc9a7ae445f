/*
 * Carries the arrival side of a flight status response, which Gson fills from the JSON keys named
 * in each annotation.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so absent keys stay null; scheduled and updated
 * arrival times are kept as raw strings.
 */
data class Destination(
    @SerializedName("airportCity")
    var airportCity: String? = null,
    @SerializedName("airportCode")
    var airportCode: String? = null,
    @SerializedName("airportName")
    var airportName: String? = null,
    @SerializedName("airportTerminal")
    var airportTerminal: String? = null,
    @SerializedName("gate")
    var gate: String? = null,
    @SerializedName("arrivalLocalTime")
    var arrivalLocalTime: String? = null,
    @SerializedName("updatedArrivalLocalTime")
    var updatedArrivalLocalTime: String? = null,
    @SerializedName("updatedArrivalTime")
    var updatedArrivalTime: String? = null,
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null
)
