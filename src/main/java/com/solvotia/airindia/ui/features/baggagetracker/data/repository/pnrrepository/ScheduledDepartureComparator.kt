/*
 * Orders PNR baggage records by scheduledDepartureDate ascending; both items are cast to
 * BaggageTrackerPnrData, so any other element type throws ClassCastException.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData

internal class ScheduledDepartureComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as BaggageTrackerPnrData).scheduledDepartureDate, (b as BaggageTrackerPnrData).scheduledDepartureDate)
}
