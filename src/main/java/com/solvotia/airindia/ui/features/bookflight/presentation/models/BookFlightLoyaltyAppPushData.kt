/*
 * Holds the nullable route, dates, cabin class, passenger counts and trip type for a flight
 * search, all null by default and not Parcelable.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.models

import com.solvotia.airindia.ui.core.helper.enums.TripType

data class BookFlightLoyaltyAppPushData(
    val origin: String? = null,
    val destination: String? = null,
    val startDate: String? = null,
    val classType: String? = null,
    val returnDate: String? = null,
    val adult: String? = null,
    val child: String? = null,
    val infant: String? = null,
    val tripType: TripType? = null,
    )
