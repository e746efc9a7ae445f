/*
 * Groups upcoming-trip data in maps: trip items per bound, plus string-keyed images, airport-code
 * sets and departure dates, each empty by default.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import java.util.HashMap

data class UpcomingTripsQuadruple(
    val boundsLegsList: HashMap<Bounds, List<PnrTripItem>> = hashMapOf(),
    val images: HashMap<String, String>? = hashMapOf(),
    val airportCodesOfBound: HashMap<String, Set<String>>? = hashMapOf(),
    val boundDepartureDate: HashMap<String, String>? = hashMapOf(),
)
