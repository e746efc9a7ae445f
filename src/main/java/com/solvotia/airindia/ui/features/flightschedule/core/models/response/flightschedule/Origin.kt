package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle any missing airport or time value.
 */
data class Origin(
    @b_2("airportCity")
    var airportCity: String?,
    @b_2("airportCode")
    val airportCode: String?,
    @b_2("airportName")
    var airportName: String?,
    @b_2("airportTerminal")
    val airportTerminal: String?,
    @b_2("departureLocalTime")
    val departureLocalTime: String?,
    @b_2("departureTime")
    val departureTime: String?
)
