/*
 * Holds the origin, destination and departure date for a schedule query.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.request

data class FlightScheduleRequest(
    var origin: String,
    var destination: String,
    var departureDate: String
)
