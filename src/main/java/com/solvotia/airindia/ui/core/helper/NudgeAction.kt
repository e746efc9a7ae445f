/*
 * Ten fixed string keys for nudge actions, each a hyphen-separated, case-sensitive label whose
 * spelling differs from its constant name.
 */
package com.solvotia.airindia.ui.core.helper

object NudgeAction {
    const val AI_BaggageTracker = "AI-BaggageTracker"
    const val AI_BOOK_FLIGHT = "AI-BookFlight"
    const val AI_CHECK_IN = "AI-Check-In"
    const val AI_MY_TRIP = "AI-MyTrip"
    const val AI_BoardingPass = "AI-BoardingPass"
    const val AI_FLIGHT_SCHEDULE = "AI-FlightSchedule"
    const val AI_FLIGHT_STATUS = "AI-FlightStatus"
    const val AI_QuadeTra = "AI-QuadeTra"
    const val AI_LOYALTY = "AI-Loyalty"
    const val AI_HOME = "AI-Home"
}
