/*
 * Finds a passenger's full name by an exact, case-sensitive last-name match across all bounds,
 * returning the first match in list order.
 */
@file:JvmName("BaggageTrackerJourneyPickerDataKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

fun BaggageTrackerJourneyPickerData.getPassengerNameFromPNR(
    lastName: String
): String? {
    bounds.forEach { bound ->
        bound.paxList.forEach { pax ->
            if(pax.pax.lastName == lastName) return pax.getFullName()
        }
    }
    // Reached when no passenger matches, including when bounds is empty.
    return null
}
