/*
 * Holds an airport record as a data class that hands all six constructor values to
 * BaggageTrackerAirport and overrides each inherited property, so equals, hashCode and copy cover
 * every field.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * createdOn is filled by getCurrentTime() at construction unless given, so equality depends on
 * when each instance was built.
 */
data class BaggageTrackerPnrTagFlightDestination(
    override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.getCurrentTime()
)  : BaggageTrackerAirport(id, createdOn, connectedId, airportCode, airportName, airportCity)
