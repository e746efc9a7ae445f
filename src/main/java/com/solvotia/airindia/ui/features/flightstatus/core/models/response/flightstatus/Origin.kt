package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is mutable and nullable, so a partly filled Origin is valid; scheduled and updated
 * times, local and otherwise, stay raw strings.
 */
data class Origin(
    @field:JsonName("airportCity")
    var airportCity: String? = null,

    @field:JsonName("airportCode")
    var airportCode: String? = null,

    @field:JsonName("airportName")
    var airportName: String? = null,

    @field:JsonName("airportTerminal")
    var airportTerminal: String? = null,

    @field:JsonName("gate")
    var gate: String? = null,

    @field:JsonName("departureLocalTime")
    var departureLocalTime: String? = null,

    @field:JsonName("updatedDepartureLocalTime")
    var updatedDepartureLocalTime: String? = null,

    @field:JsonName("updatedDepartureTime")
    var updatedDepartureTime: String? = null,

    @field:JsonName("departureTime")
    var departureTime: String? = null,
)
