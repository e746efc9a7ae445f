/*
 * Five progress states; two mark the absence of real-time data.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

enum class FlightProgressState {
    GENERIC,
    ARRIVED,
    GENERIC_NO_REAL_TIME_DATA,
    IN_FLIGHT,
    IN_FLIGHT_NO_REAL_TIME_DATA
}
