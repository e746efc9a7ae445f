/*
 * Turns a card tap with no arguments into a call that passes the stored flight status request.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest

class FollowFlightCardHomeClickAction(
    private val onCardClick: (FlightStatusRequest) -> Unit,
    private val flightRequest: FlightStatusRequest
) : () -> Unit {
    override fun invoke() {
        onCardClick(flightRequest)
    }
}
