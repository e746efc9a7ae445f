/*
 * Holds one flight leg's departure and arrival details, flight and airline codes, a status link
 * and expected times, all as optional strings.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * Every property defaults to null, so a leg can be built from whichever fields are known, and each
 * reader must handle any missing value.
 */
data class LegDetails(
    val arrivalCityName: String? = null,
    val arrivalCode: String? = null,
    val arrivalDate: String? = null,
    val arrivalTime: String? = null,
    val departureCityName: String? = null,
    val departureCode: String? = null,
    val departureDate: String? = null,
    val departureTime: String? = null,
    val flightNumber: String? = null,
    val arrivalTerminal: String? = null,
    val departureTerminal: String? = null,
    val flightStatusLink: String? = null,
    val departureAirportName: String? = null,
    val arrivalAirportName: String? = null,
    val airlineCode: String? = null,
    val expectedArrivalTime: String? = null,
    val expectedDepartureTime: String? = null
)
