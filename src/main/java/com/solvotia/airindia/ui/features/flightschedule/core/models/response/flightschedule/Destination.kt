package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only airportCity and airportName are var, so they can be replaced after parsing. Every field may
 * be null.
 */
data class Destination(
    @b_2("airportCity")
    var airportCity: String?,
    @b_2("airportCode")
    val airportCode: String?,
    @b_2("airportName")
    var airportName: String?,
    @b_2("airportTerminal")
    val airportTerminal: String?,
    @b_2("arrivalLocalTime")
    val arrivalLocalTime: String?,
    @b_2("arrivalTime")
    val arrivalTime: String?
)
