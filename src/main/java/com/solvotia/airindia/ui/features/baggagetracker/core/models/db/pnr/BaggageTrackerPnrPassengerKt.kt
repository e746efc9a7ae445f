/*
 * Joins title, first name and last name with single spaces, skipping any part that is null or
 * empty.
 */
@file:JvmName("BaggageTrackerPnrPassengerKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

fun BaggageTrackerPnrPassenger.getFullName(): String {
    // If every part is missing, the result is an empty string. Parts that contain only spaces are
    // not filtered out, so they stay in the joined name.
    return listOf(title, firstName, lastName).filterNot { it.isNullOrEmpty() }.joinToString(" ")
}
