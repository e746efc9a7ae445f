/*
 * Departure airport and time details, each a nullable string that defaults to null.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

data class Departure(
    var airportName: String? = null,
    val airportCode: String? = null,
    val cityName: String? = null,
    val timeStamp: String? = null,
    val terminal: String? = null,
    val gate: String? = null,
    val time : String? = null,
    val date: String? = null,
    val updatedDepartureLocalTime: String? = null
)
