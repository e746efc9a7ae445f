/*
 * Itinerary for the request, with origin, departure date and country codes, each a nullable
 * string.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.request

data class Itinerary(
    val departureDate: String?,
    val origin: String?,
    val originCountryCode: String?,
    val posCountryCode: String?
)
