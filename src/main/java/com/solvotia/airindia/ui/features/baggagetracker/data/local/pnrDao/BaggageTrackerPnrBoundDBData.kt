/*
 * Describes how Room builds one bound with its passengers and flights, attaching the passenger and
 * flight rows whose connectedBoundId equals the bound's boundId.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger

/**
 * Each flight brings its own origin and destination, so one read loads the whole bound. entity
 * names the table, because the list types are not the entity classes.
 */
data class BaggageTrackerPnrBoundDBData(
    @Embedded var bound: BaggageTrackerPnrBound,
    @Relation(
        entity = BaggageTrackerPnrPassenger::class,
        parentColumn = "boundId",
        entityColumn = "connectedBoundId"
    )
    var paxList: List<BaggageTrackerPnrPaxDBData>,
    @Relation(
        entity = BaggageTrackerPnrFlight::class,
        parentColumn = "boundId",
        entityColumn = "connectedBoundId"
    )
    var flights: List<BaggageTrackerPnrFlightWithAirportDBData>
)
