/*
 * Groups the class type, an Itinerary and Preferences for a flight search; every field is
 * required.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class FlightSearchRequest(
    val classType: String,
    val itinerary: Itinerary,
    val preferences: Preferences
)
