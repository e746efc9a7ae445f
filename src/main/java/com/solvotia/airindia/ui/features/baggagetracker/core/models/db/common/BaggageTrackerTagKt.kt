/*
 * Extension helpers for baggage tags: a relative "last updated" label, a single fallback route
 * built from the tag's own fields, and conversion from a joined database row into a
 * BaggageTrackerTag.
 */
@file:JvmName("BaggageTrackerTagKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData

fun BaggageTrackerTag.getLastUpdatedAsTimeAgo(): String? {
    // Uses timeStamp if present and otherwise createdOn. If both are null, the result is null.
    return (timeStamp ?: createdOn)?.let {
        val to = it

        runCatching {
            // The flag is true only when the createdOn fallback is being parsed. runCatching turns
            // any parse or formatting failure into null instead of throwing.
            val timestamp = DateUtils.dateTimeIntoMillis(to, "yyyy-MM-dd HH:mm:ss", timeStamp == null)
            DateUtils.timeAgo(timestamp)

        }.getOrNull()
    }
}

/**
 * Copies the tag's location, status and flight fields into one route at order 0. The route gets a
 * fresh id, a null connectedId and the current time as createdOn.
 */
fun BaggageTrackerTag.getRouteWithFallback(): BaggageTrackerTagRoute {
    return BaggageTrackerTagRoute(id = BaggageTrackerBaseTable.createUniqueId(), connectedId = null, airportCode = airportCode, airportName = airportName, airportCity = airportCity, statusCode = statusCode, statusText = statusText, timestamp = timeStamp, carrierCode = carrierCode, flightNumber = flightNumber, order = 0, createdOn = BaggageTrackerBaseTable.getCurrentTime())
}

/**
 * Returns null when the row has no tag. Routes pass through unchanged, and flight entries whose
 * flight is null are dropped.
 */
fun BaggageTrackerTagGroupTagDBData.toBaggageTrackerTag(): BaggageTrackerTag? {
    return tag?.let {
        return BaggageTrackerTag(
            id = it.id,
            tag = it.tag,
            connectedId = it.connectedId,
            airportCode = it.airportCode,
            airportName = it.airportName,
            airportCity = it.airportCity,
            statusCode = it.statusCode,
            statusText = it.statusText,
            timeStamp = it.timeStamp,
            validStatus = it.validStatus,
            carrierCode = it.carrierCode,
            flightNumber = it.flightNumber,
            createdOn = it.createdOn,
            routes = routes,
            flights = flights.mapNotNull { dbFlight -> dbFlight.flight?.toBaggageTrackerFlight() }
        )
    }
}
