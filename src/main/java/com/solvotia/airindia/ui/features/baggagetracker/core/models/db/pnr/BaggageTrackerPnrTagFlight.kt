/*
 * Holds one flight of a baggage tag as a data class that passes id and createdOn up to
 * BaggageTrackerBaseTable. createdOn falls back to getCurrentTime() when the caller leaves it out.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

data class BaggageTrackerPnrTagFlight(
    override var id: String,
    val connectedId: String,
    val scheduledDepartureDate: String?,
    val flightNumber: String?,
    val operatingCarrierCode: String?,
    val marketingCarrierCode: String?,
    val order: Int,
    override var createdOn: String? = BaggageTrackerBaseTable.getCurrentTime()
) : BaggageTrackerBaseTable(id, createdOn) {

    /**
     * Declared in the class body rather than the constructor, so the data-class equals, hashCode
     * and toString ignore it, and copy() gives the new object null here.
     */
    var origin: BaggageTrackerAirport? = null

    /**
     * Like origin, this sits outside the constructor, so it is neither compared nor carried over
     * by copy().
     */
    var destination: BaggageTrackerAirport? = null

}
