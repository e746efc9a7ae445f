/*
 * Orders flight legs by the ascending natural order of scheduledDepartureDate.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData

import java.util.Comparator

class FlightsByDepartureComparator :
    Comparator<BaggageTrackerTagData.Flights> {
    override fun compare(
        o1: BaggageTrackerTagData.Flights,
        o2: BaggageTrackerTagData.Flights
    ): Int {
        // compareValues places a null date before any non-null one, and equal dates give 0.
        return compareValues(o1.scheduledDepartureDate, o2.scheduledDepartureDate)
    }
}
