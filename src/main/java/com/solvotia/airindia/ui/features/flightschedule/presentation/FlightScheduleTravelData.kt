/*
 * Mutable search state: trip type defaults to round trip, while airports and travel dates start
 * unset.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType

data class FlightScheduleTravelData(
    var tripType: TripType = TripType.ROUND_TRIP,
    var fromAirport: AirportDetails? = null,
    var toAirport: AirportDetails? = null,
    var travelDate: Pair<Long?, Long?>? = null
)
