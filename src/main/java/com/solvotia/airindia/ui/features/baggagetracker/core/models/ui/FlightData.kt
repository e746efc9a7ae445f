package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

/**
 * Data class representing flight information.
 *
 * @property flightNumber The flight number.
 * @property departureDate The departure date.
 * @property operatorCode The operator/airline code.
 */
data class FlightData(
    val flightNumber: String?,
    val departureDate: String?,
    val operatorCode: String?
)
