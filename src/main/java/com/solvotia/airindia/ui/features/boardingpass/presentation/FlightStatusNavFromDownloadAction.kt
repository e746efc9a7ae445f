/*
 * Bundles flight number, departure and destination airport codes and departure date, and on
 * invocation hands them with the flight status route to the optional external navigator.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

/**
 * Lambda for flight status navigation action.
 */
private class FlightStatusNavFromDownloadAction(
    private val boardingPassExternalNavigation: ((ExternalBoardingPassRoute, BoardingPassNavData) -> Unit)?,
    private val flightNumber: String,
    private val departureAirportCode: String,
    private val departureDate: String,
    private val destinationAirportCode: String
) : Function0<Unit> {
    override fun invoke() {
        // A fresh BoardingPassNavData is built on each invocation, and none at all when the
        // navigator is null.
        boardingPassExternalNavigation?.invoke(
            ExternalBoardingPassRoute.FLIGHT_STATUS,
            BoardingPassNavData(
                flightNumber = flightNumber,
                departureAirportCode = departureAirportCode,
                departureDate = departureDate,
                destinationAirportCode = destinationAirportCode
            )
        )
    }
}
