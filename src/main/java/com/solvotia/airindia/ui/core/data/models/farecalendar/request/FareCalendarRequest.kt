/*
 * Bundles class type, optional concession type, itinerary and trip information into one value.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.request

data class FareCalendarRequest(
    val classType: String,
    val concessionType: String? = null,
    val itinerary: Itinerary,
    val tripInfo: TripInfo
)
