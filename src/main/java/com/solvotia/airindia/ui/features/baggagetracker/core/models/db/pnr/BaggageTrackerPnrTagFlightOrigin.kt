/*
 * Mirrors the destination type field for field, also built on BaggageTrackerAirport, as a separate
 * data class.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * Data-class equals checks the exact class, so an origin never equals a destination even when all
 * six values match.
 */
data class BaggageTrackerPnrTagFlightOrigin(
    override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.getCurrentTime()
)  : BaggageTrackerAirport(id, createdOn, connectedId, airportCode, airportName, airportCity)
