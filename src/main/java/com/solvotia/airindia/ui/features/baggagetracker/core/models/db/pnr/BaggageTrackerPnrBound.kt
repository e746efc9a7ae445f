/*
 * Holds one bound record with a connectedId, trackableWindow and order; id and createdOn go to
 * BaggageTrackerBaseTable, and createdOn defaults to getCurrentTime() on each construction.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

data class BaggageTrackerPnrBound(
    override var id: String,
    val connectedId: String,
    val trackableWindow: String,
    val order: Int,
    override var createdOn: String? = BaggageTrackerBaseTable.getCurrentTime(),
) : BaggageTrackerBaseTable(
        id = id,
        createdOn = createdOn,
    )
