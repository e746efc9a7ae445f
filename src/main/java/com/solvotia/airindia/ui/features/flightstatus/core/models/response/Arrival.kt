/*
 * Arrival-side flight details (airport, terminal, gate, times, dates and duration), all optional
 * strings.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

/**
 * Only airportName is a var; every other field is fixed once built.
 */
data class Arrival(
    var airportName: String? = null,
    val airportCode: String? = null,
    val cityName: String? = null,
    val terminal: String? = null,
    val gate: String? = null,
    val time: String? = null,
    val date: String? = null,
    val updatedTime: String? = null,
    val flightDuration: String? = null,
    val updatedArrivalLocalTime: String? = null
)
