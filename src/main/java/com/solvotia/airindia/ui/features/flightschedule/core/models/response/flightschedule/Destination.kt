/*
 * Gson fills this arrival-side airport record from JSON, and every field is nullable because keys
 * missing from the response are left null.
 */
package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

/**
 * City and name are var, so code can rewrite them after parsing.
 */
data class Destination(
    @SerializedName("airportCity")
    var airportCity: String?,
    @SerializedName("airportCode")
    val airportCode: String?,
    @SerializedName("airportName")
    var airportName: String?,
    @SerializedName("airportTerminal")
    val airportTerminal: String?,
    @SerializedName("arrivalLocalTime")
    val arrivalLocalTime: String?,
    @SerializedName("arrivalTime")
    val arrivalTime: String?
)
