package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable String; both arrival times stay unparsed text here.
 */
data class Destination(
    @b_2("airportCity")
    val airportCity: String?,
    @b_2("airportCode")
    val airportCode: String?,
    @b_2("airportName")
    val airportName: String?,
    @b_2("airportTerminal")
    val airportTerminal: String?,
    @b_2("arrivalLocalTime")
    val arrivalLocalTime: String?,
    @b_2("arrivalTime")
    val arrivalTime: String?
)
