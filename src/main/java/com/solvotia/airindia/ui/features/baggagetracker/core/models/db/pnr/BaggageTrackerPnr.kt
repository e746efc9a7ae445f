/*
 * Holds one PNR record whose id and creation time are passed up to BaggageTrackerBaseTable.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

data class BaggageTrackerPnr(
    override var id: String,
    val lastname: String?,
    val fromMyTrip: Boolean = false,
    override var createdOn: String? = BaggageTrackerBaseTable.getCurrentTime(),
) : BaggageTrackerBaseTable(id, createdOn) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * with null bounds.
     */
    var bounds: List<BaggageTrackerPnrBound>? = null
}
