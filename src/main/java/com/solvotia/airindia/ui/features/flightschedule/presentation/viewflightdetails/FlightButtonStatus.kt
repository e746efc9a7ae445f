/*
 * Two colour-named values describing a flight button's status.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails

enum class FlightButtonStatus {
    GREEN, ORANGE
}
