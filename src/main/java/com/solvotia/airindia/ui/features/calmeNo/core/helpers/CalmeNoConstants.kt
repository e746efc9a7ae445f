package com.solvotia.airindia.ui.features.calmeNo.core.helpers

// Constants for flight tracking
object CalmeNoConstants {
    const val FLIGHT_TRACKING_API_CHECK_INTERVAL = 5000L
    /**
     * These strings must stay identical to the b_2 names on CaltaRixRequest fields.
     */
    const val KEY_CARRIER_CODE = "carrierCode"
    const val KEY_DEPARTURE_DATE = "departureDate"
    const val KEY_FLIGHT_NUMBER = "flightNumber"
    const val KEY_ORIGIN = "origin"
    const val KEY_DESTINATION = "destination"
    const val KEY_LOC_UPDATED_AFTER = "locUpdatedAfter"
}
