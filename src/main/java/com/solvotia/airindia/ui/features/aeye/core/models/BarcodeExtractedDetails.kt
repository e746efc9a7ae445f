/*
 * Carries values extracted from a scanned barcode. Every field is nullable and defaults to null,
 * so a caller sets only what it found, and errorMessage can hold failure text.
 */
package com.solvotia.airindia.ui.features.aeye.core.models

data class BarcodeExtractedDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val pnr: String? = null,
    val ticketNumber: String? = null,
    val airlineCode: String? = null,
    val flightNumber: String? = null,
    val originAirport: String? = null,
    val destinationAirport: String? = null,
    val frequentFlyerNumber: String? = null,
    val scanType: Int? = null,
    val checkInSequenceNumber: String? = null,
    val bagTagNumber: String? = null,
    val errorMessage: String? = null
)
