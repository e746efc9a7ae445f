package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so any of them may be absent; times stay as
 * unparsed strings.
 */
data class Destination(
    @b_2("airportCity")
    var airportCity: String? = null,
    @b_2("airportCode")
    var airportCode: String? = null,
    @b_2("airportName")
    var airportName: String? = null,
    @b_2("airportTerminal")
    var airportTerminal: String? = null,
    @b_2("gate")
    var gate: String? = null,
    @b_2("arrivalLocalTime")
    var arrivalLocalTime: String? = null,
    @b_2("updatedArrivalLocalTime")
    var updatedArrivalLocalTime: String? = null,
    @b_2("updatedArrivalTime")
    var updatedArrivalTime: String? = null,
    @b_2("arrivalTime")
    var arrivalTime: String? = null
)
