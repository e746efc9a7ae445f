/*
 * Describes the destination airport of a PNR flight; every constructor value goes straight to
 * BaggageTrackerAirport, and createdOn moves from last place to second in that call.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * Here connectedId may be null, unlike in BaggageTrackerPnrFlight, and createdOn takes
 * BaggageTrackerBaseTable.currentTime when it is omitted.
 */
data class BaggageTrackerPnrFlightDestination(
    override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime
) : BaggageTrackerAirport(
    id, createdOn, connectedId, airportCode, airportName, airportCity
)
