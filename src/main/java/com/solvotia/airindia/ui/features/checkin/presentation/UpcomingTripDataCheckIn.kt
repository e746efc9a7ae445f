/*
 * Carries one upcoming trip's check-in card data; every field is nullable and defaults to null, so
 * callers pass only the values they know.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

import androidx.compose.ui.graphics.Color
import com.solvotia.airindia.ui.core.helper.CheckInEnum

/**
 * airportCode is a Set, so a repeated code is stored once; equals, hashCode and copy come from the
 * data class.
 */
data class UpcomingTripDataCheckIn(
    val departureDate: String? = null,
    val airportCode: Set<String>? = null,
    val destinationImage: String? = null,
    val pnr: String? = null,
    val lastName: String? = null,
    val checkInCloseTime: String? = null,
    val checkInCardText: String? = null,
    val checkInCardColor: Color? = null,
    val checkInStatus: CheckInEnum? = null,
)
