/*
 * Holds one immutable snapshot of a disrupted flight's route, flight number, reason, dates and
 * cancellation, plus loading and error state; every field has a default, so a bare constructor
 * call is empty and not loading.
 */
package com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui

import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.DisruptionLoadError

/**
 * Fields are val, so an update needs copy(); equality compares all ten fields.
 */
data class FlightDisruptedUIData(
    val originAirportCode: String? = null,
    val destinationAirportCode: String? = null,
    val travellingCities: String? = null,
    val flightNumber: String? = null,
    val disruptionReason: String? = null,
    val travelDate: String? = null,
    val departureDate : String? = null,
    val isFlightCancelled: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage : DisruptionLoadError? = null
)
