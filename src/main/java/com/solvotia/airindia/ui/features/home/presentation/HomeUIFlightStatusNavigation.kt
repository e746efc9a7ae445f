package com.solvotia.airindia.ui.features.home.presentation

import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest

/**
 * Flight status navigation callback lambda.
 * Opens the flight status detail for the flight picked from the request.
 */
internal class HomeUIFlightStatusNavigation(
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit
) : (FlightStatusRequest?) -> Unit {
    
    override fun invoke(flightStatusRequest: FlightStatusRequest?) {
        // A null request or null flight list skips the lookup and leaves singleFlightData
        // null.
        val singleFlightData = flightStatusRequest?.flights?.firstOrNull()
        
        // Every field may be null, so navigation still happens with an all-null payload when no
        // flight was found.
        val data = FlightStatusDeepLinkData(
            flightNumber = singleFlightData?.flightNumber,
            scheduledDate = singleFlightData?.departureDate,
            origin = singleFlightData?.origin,
            destination = singleFlightData?.destination
        )
        
        homeExternalNavigation(HomeRoute.FLIGHT_STATUS_DETAIL, data)
    }
}
