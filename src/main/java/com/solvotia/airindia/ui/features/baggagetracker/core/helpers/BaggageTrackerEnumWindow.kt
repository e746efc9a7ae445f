/*
 * Four tracking-window states, each carrying a fixed status string.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.helpers

enum class BaggageTrackerEnumWindow(val trackingWindowStatus: String) {
    PAST_BOUND("PastBound"),
    ACTIVE_BOUND("ActiveBound"),
    FUTURE_BOUND("FutureBound"),
    UNKNOWN_BOUND("UnkownBound")
}
