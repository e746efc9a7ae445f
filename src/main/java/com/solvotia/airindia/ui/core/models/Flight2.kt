/*
 * Holds a flight's operating and marketing airline codes and numbers, plus its departure and
 * arrival Locations, all optional.
 */
package com.solvotia.airindia.ui.core.models

data class Flight2(
    val operatingAirlineCode: String? = null,
    val operatingAirlineFlightNumber: String? = null,
    val marketingAirlineCode: String? = null,
    val marketingFlightNumber: String? = null,
    val departure: Location? = null,
    val arrival: Location? = null
)
