/*
 * Derived checks on BaggageTrackerPnrData: whether any bags exist and which tracking window
 * applies.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response

import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.BaggageTrackerEnumWindow

/**
 * True when paxDetails is null or empty, or when no passenger has a bag tag.
 */
val BaggageTrackerPnrData.allPassengerHasZeroBagTags: Boolean
    get() = paxDetails?.all { it.bagTags.isNullOrEmpty() } ?: true

/**
 * An exact string match, so a null or unknown window is neither future nor past bound.
 */
fun BaggageTrackerPnrData.isFutureBound(): Boolean {
    return trackableWindow == BaggageTrackerEnumWindow.FUTURE_BOUND.trackingWindowStatus
}

fun BaggageTrackerPnrData.isPastBound(): Boolean {
    return trackableWindow == BaggageTrackerEnumWindow.PAST_BOUND.trackingWindowStatus
}
