package com.solvotia.airindia.ui.features.bookflight.presentation.models

import com.solvotia.airindia.ui.core.helper.enums.TripType

/**
 * Data class to hold deep link parameters for Book Flight screen
 */
data class BookFlightDeepLinkData(
    val origin: String? = null,
    val destination: String? = null,
    val startDate: String? = null,
    val classType: String? = null,
    val returnDate: String? = null,
    val adult: String? = null,
    val child: String? = null,
    val infant: String? = null,
    val tripType: TripType? = null,
    val utmParams: String? = null
)
