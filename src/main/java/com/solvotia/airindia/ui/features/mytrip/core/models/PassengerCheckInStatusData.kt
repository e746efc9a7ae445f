/*
 * Pairs a passenger name with a checked-in flag; both are required.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class PassengerCheckInStatusData(
    val passengerName: String, val checkInStatus: Boolean
)
