/*
 * Combines a nullable class type with itinerary and preferences objects that must not be null.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.request

data class PopularDestinationFareRequest(
    val classType: String?,
    val itinerary: Itinerary,
    val preferences: Preferences
)
