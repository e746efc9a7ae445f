/*
 * Describes the origin airport of a PNR flight, with the same fields as the destination class;
 * only the type tells the two apart.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * The superclass expects id, createdOn, connectedId, then code, name and city, so createdOn is
 * moved ahead of the airport fields.
 */
data class BaggageTrackerPnrFlightOrigin(
    override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime
) : BaggageTrackerAirport(
    id, createdOn, connectedId, airportCode, airportName, airportCity
)
