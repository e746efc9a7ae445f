/*
 * Derives a flight's direction and an identifier string from its number and dates.
 */
@file:JvmName("FlightStatusRequestKt")

package com.solvotia.airindia.ui.features.flightstatus.core.models.request

fun Flight.getFlightType(): String {
    return if (departureDate == null && arrivalDate != null) {
        "arrival"
    } else {
        "departure"
    }

}

fun Flight.generateFlightId(): String {
    // With only arrivalDate A set, flight N gives "N-A-arrival"; null parts are written as "null".
    return flightNumber + "-" + (departureDate ?: arrivalDate) + "-" + this.getFlightType()
}
