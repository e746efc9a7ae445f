/*
 * Stores a baggage tag group as a Room row keyed by id, naming one flight by carrier, flight
 * number and departure date; BaggageTrackerTagGroupFlight rows point back to it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

@Entity(
    tableName = "BaggageTrackerTagGroupTable",
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
/**
 * These three fields are non-null, so no group can be saved without them.
 */
data class BaggageTrackerTagGroup (
    @PrimaryKey override var id              : String,
    val carrierCode     : String,
    val flightNumber    : String,
    val departureDate   : String,
    override var createdOn       : String? = BaggageTrackerBaseTable.getCurrentTime()
):BaggageTrackerBaseTable(id,createdOn)
