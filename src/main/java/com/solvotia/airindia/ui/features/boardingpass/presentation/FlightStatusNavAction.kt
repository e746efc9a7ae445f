/*
 * Captures a flight's number, airports and departure date and, when invoked, asks the optional
 * external navigator to open the flight status route with them.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

/**
 * Lambda for flight status navigation action.
 */
private class FlightStatusNavAction(
    private val boardingPassExternalNavigation: ((ExternalBoardingPassRoute, BoardingPassNavData) -> Unit)?,
    private val flightNumber: String,
    private val departureAirportCode: String,
    private val departureDate: String,
    private val destinationAirportCode: String
) : Function0<Unit> {
    override fun invoke() {
        // With a null navigator the invocation does nothing and no navigation data is built.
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
