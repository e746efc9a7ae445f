/*
 * Enumerates four named destinations within the baggage tracker flow.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation

enum class BaggageTrackerRoute {
    BAGGAGE_TRACKER_LISTING_SCREEN,
    BAGGAGE_SCANNER,
    FLIGHT_DETAILS,
    ADD_BAGGAGE
}
