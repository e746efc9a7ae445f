/*
 * Flight status card header values held as strings; only departureTimeStamp has no default and
 * must be passed.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

data class CardHeader(
    val date: String? = null,
    val flightNumber: String? = null,
    val arrivalCity: String? = null,
    val departureCity: String? = null,
    val flightStatus: String? = null,
    val gate: String? = null,
    val flightState: String? = null,
    val departureTimeStamp: String
)
