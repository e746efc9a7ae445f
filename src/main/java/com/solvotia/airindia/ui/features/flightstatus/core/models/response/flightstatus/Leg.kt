/*
 * Describes one leg of a flight: endpoints and their codes, flight number, UTC and local times
 * kept as strings, a disabled flag and a cabin class.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

/**
 * All properties are read-only, so a changed leg has to be made with copy().
 */
data class Leg(
    val departure: String? = null,
    val arrival: String? = null,
    val flightNumber: String? = null,
    val arrivalDateUtc: String? = null,
    val departureDateUtc: String? = null,
    val arrivalDateLocal: String? = null,
    val departureDateLocal: String? = null,
    val isDisabled: Boolean = false,
    val departureCode: String? = null,
    val arrivalCode: String? = null,
    val cabinClass: String? = null
)
