/*
 * Describes one flight of a PNR as a data class; id and createdOn pass up to
 * BaggageTrackerBaseTable, and every schedule and carrier field may be null.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * connectedId and order have no defaults and cannot be null, so every caller must supply them.
 */
data class BaggageTrackerPnrFlight(
    override var id: String,
    val connectedId: String,
    val departureDate: String?,
    val departureDateUtc: String?,
    val arrivalDate: String?,
    val arrivalDateUtc: String?,
    val flightNumber: String?,
    val operatingCarrierCode: String?,
    val marketingCarrierCode: String?,
    val order: Int,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime
) : BaggageTrackerBaseTable(id, createdOn)
