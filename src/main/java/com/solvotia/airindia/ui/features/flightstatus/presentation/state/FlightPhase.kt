/*
 * Two-value phase stored on SearchFlightTabData, which defaults it to DEPARTING.
 */
package com.solvotia.airindia.ui.features.flightstatus.presentation.state

enum class FlightPhase {
    DEPARTING,
    ARRIVING
}
