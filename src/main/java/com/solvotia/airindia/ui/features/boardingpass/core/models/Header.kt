package com.solvotia.airindia.ui.features.boardingpass.core.models

/**
 * Nullable Booleans let a status flag be unknown, not only true or false.
 */
data class Header(
    val arrivalAirportCode: String?,
    val arrivalTerminal: String?,
    val departureAirportCode: String?,
    val departureTerminal: String?,
    val flightNumber: String?,
    val isAhead: Boolean?,
    val isDelayed: Boolean?,
    val isOnStandBy: Boolean?
)
