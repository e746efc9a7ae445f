package com.solvotia.airindia.ui.features.flightschedule.presentation

/**
 * Lists three fixed route keys for the flight schedule feature.
 */
enum class FlightScheduleRoute {
    FLIGHT_SCHEDULE,
    RESULT_TIME_TABLE_SCREEN,
    WEB_VIEW
}
