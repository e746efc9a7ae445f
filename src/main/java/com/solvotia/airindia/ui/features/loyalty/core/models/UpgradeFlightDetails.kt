/*
 * Carries one flight's carrier code, number, and departure and arrival details, each nullable and
 * defaulting to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class UpgradeFlightDetails(
    val carrierCode: String? = null,

    val number: String? = null,

    val departure: FlightInfoDept? = null,

    val arrival: FlightInfoArr? = null
)
