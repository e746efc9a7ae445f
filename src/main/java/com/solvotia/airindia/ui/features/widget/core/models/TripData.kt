/*
 * Serializable trip record holding arrival and departure codes, cities, dates and times as plain
 * strings.
 */
package com.solvotia.airindia.ui.features.widget.core.models

import kotlinx.serialization.Serializable

/**
 * Of all these fields, only terminal may be null.
 */
@Serializable
data class TripData (
    val arrivalCode: String,
    val arrivalCity: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val departureCode: String,
    val departureCity: String,
    val departureDate: String,
    val departureTime: String,
    val terminal:String?,
    val duration:String ,
    val departureON: String
)
