/*
 * Gson model of a flight's departure airport: city, code, name, terminal, gate and departure
 * times.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vars defaulting to null, so it can be built empty and edited later;
 * scheduled and updated departure times each come in a local and a plain form, all kept as
 * strings.
 */
data class Origin(
    @field:SerializedName("airportCity")
    var airportCity: String? = null,

    @field:SerializedName("airportCode")
    var airportCode: String? = null,

    @field:SerializedName("airportName")
    var airportName: String? = null,

    @field:SerializedName("airportTerminal")
    var airportTerminal: String? = null,

    @field:SerializedName("gate")
    var gate: String? = null,

    @field:SerializedName("departureLocalTime")
    var departureLocalTime: String? = null,

    @field:SerializedName("updatedDepartureLocalTime")
    var updatedDepartureLocalTime: String? = null,

    @field:SerializedName("updatedDepartureTime")
    var updatedDepartureTime: String? = null,

    @field:SerializedName("departureTime")
    var departureTime: String? = null,
)
