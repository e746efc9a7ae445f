/*
 * Three route targets: flight booking, the timetable result screen and my trips.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

enum class FlightScheduleExternalRoute {
    BOOK_FLIGHT,
    RESULT_TIME_TABLE_SCREEN,
    MY_TRIP
}
