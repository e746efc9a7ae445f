/*
 * Route and dates for the query, all as strings; only returnDate is optional and defaults to null.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.request

data class Itinerary(
    val departureDate: String,
    val destination: String,
    val origin: String,
    val returnDate: String? = null,
    val originCountryCode: String,
)
