/*
 * Models one baggage tag row: the tag, optional airport, status, flight and belt fields, and a
 * validity status. The flights and routes lists are not in the constructor, so every instance
 * starts with them as null and callers assign them later. createUnknownTag builds a placeholder
 * that keeps only the identifiers and marks validity as UNKNOWN.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus

data class BaggageTrackerPnrTag(
    override var id: String,
    val tag: String,
    val connectedId: String?,
    val airportCode: String?,
    val airportName: String?,
    val airportCity: String?,
    val statusCode: String?,
    val statusText: String?,
    val timeStamp: String?,
    val validStatus: BaggageTrackerTagValidStatus?,
    val carrierCode: String?,
    val flightNumber: String?,
    val conveyorBelt: String?,
    override var createdOn: String? = currentTime
) : BaggageTrackerBaseTable(id, createdOn) {

    /**
     * These properties are declared in the class body, so the data class equals, hashCode,
     * toString and copy ignore them. A copied tag starts again with null lists.
     */
    var flights: List<BaggageTrackerFlight>? = null
    var routes: List<BaggageTrackerTagRoute>? = null

    companion object {
        /**
         * Unlike the constructor default, createdOn is passed as null here, so the placeholder has
         * no creation time. All descriptive fields are also null.
         */
        fun createUnknownTag(id: String, tag: String, connectedId: String) =
            BaggageTrackerPnrTag(
                id = id,
                tag = tag,
                connectedId =  connectedId,
                airportCode = null,
                airportName = null,
                airportCity = null,
                statusCode = null,
                statusText = null,
                timeStamp = null,
                validStatus = BaggageTrackerTagValidStatus.UNKNOWN,
                carrierCode = null,
                flightNumber = null,
                conveyorBelt = null,
                createdOn = null
            )
    }
}
