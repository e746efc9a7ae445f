/*
 * Holds the search origin, departure date and two country codes as required strings.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class Itinerary(
    val origin: String,
    val departureDate: String,
    val originCountryCode: String,
    val posCountryCode: String
)
