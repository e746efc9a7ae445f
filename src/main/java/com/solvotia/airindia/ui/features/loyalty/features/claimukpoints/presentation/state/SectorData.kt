/*
 * Describes one flight sector: route, flight, date, booking class, claim status, token and ticket
 * number, each nullable and defaulting to null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

data class SectorData(
    val sectorNumber: String? = null,
    val airportFrom: String? = null,
    val airportTo: String? = null,
    val flightNumber: String? = null,
    val flightDate: String? = null,
    val bookingClass: String? = null,
    val status: RetroClaimStatus? = null,
    val token: String? = null,
    val ticketNumber: String? = null
)
