/*
 * Holds one boarding pass as a single immutable value: flight and passenger identifiers, seat,
 * gate and terminal, departure and arrival times, and QR code data, optionally with a ready-made
 * Compose image bitmap.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Dates and times are kept as plain strings, so nothing here parses or checks them. The error,
 * expiry and PSA flags default to false unless the caller sets them.
 */
data class BoardingPassEntity(
    val boardingPassId: String,
    val flightNumber: String,
    val flightStatus: String? = null,
    val passengerName: String,
    val eTicketNumber: String,
    val frequentFlyerNumber: String,
    val ticketPNR: String,
    val gate: String,
    val seatNumber: String,
    val terminal: String,
    val boardingTime: String,
    val classType: String,
    val departureAirportCode: String,
    val departureAirportName: String?,
    val departureCityName: String,
    val departureTime: String,
    val departureDate: String,
    val departureDateTime: String?,
    val arrivalDateTime: String?,
    val travelTime: String,
    val destinationAirportCode: String,
    val destinationCityName: String,
    val arrivalTime: String,
    val arrivalDate: String,
    val qrCodeData: String?,
    val journeyId: String?,
    val boardingNo: String?,
    val nameType: String?,
    val arrivalTerminal: String?,
    val hasPsaPreCheck: Boolean = false,
    val qrCodeBitmap : ImageBitmap?= null,
    val qrCodeDownloadLink: String? = null,
    val isBoardingPassError : Boolean = false,
    val sequenceNumber: String? = null,
    val isExpired: Boolean = false,
    val classTypeCode: String?,
    val zoneInfo: String
)
