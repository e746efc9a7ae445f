/*
 * Holds one passenger row with an id, a connectedId, and nullable title and name parts. createdOn
 * defaults to currentTime and is passed on to BaggageTrackerBaseTable.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

data class BaggageTrackerPnrPassenger(
    override var id: String,
    val connectedId: String,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    override var createdOn: String? = currentTime
) : BaggageTrackerBaseTable(id, createdOn)
