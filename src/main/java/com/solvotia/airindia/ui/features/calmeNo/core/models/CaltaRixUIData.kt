/*
 * Holds one flight's display details as optional text fields plus one required integer title id,
 * and leaves the last four fields open to later reassignment.
 */
package com.solvotia.airindia.ui.features.calmeNo.core.models

/**
 * Only expectedArrivalTitleId must be passed, and every field takes part in equals and hashCode.
 * Changing a var field therefore changes an instance's equality and hash.
 */
data class CaltaRixUIData(
    val flightNumber: String? = null,
    val carrierCode: String? = null,
    val departureDate: String? = null,
    val origin: String? = null,
    val destination: String? = null,
    val flightStatus: String? = null,
    val flightState: String? = null,
    val flightName: String? = null,
    val flightTailName: String? = null,
    val destinationTerminal: String? = null,
    val destinationAirport: String? = null,
    val arrivalLocalTime: String? = null,
    val arrivalLocalDate: String? = null,
    val delayTime: String? = null,
    val expectedArrivalTitleId: Int,
    var lastUpdated: String? = null,
    var remainingTime: String? = null,
    var flightId: String? = null,
    var flightType: String? = null
)
