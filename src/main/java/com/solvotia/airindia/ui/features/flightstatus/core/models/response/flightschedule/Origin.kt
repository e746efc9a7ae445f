package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable but has no default, so code that builds one must pass all six values.
 */
data class Origin(
    @JsonName("airportCity")
    val airportCity: String?,
    @JsonName("airportCode")
    val airportCode: String?,
    @JsonName("airportName")
    val airportName: String?,
    @JsonName("airportTerminal")
    val airportTerminal: String?,
    @JsonName("departureLocalTime")
    val departureLocalTime: String?,
    @JsonName("departureTime")
    val departureTime: String?
)
