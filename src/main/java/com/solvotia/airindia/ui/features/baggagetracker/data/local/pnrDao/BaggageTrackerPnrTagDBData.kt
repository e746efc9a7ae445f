/*
 * Room result shape for one baggage tag and its children, loaded two levels deep: flights come
 * with their airports, and routes come as plain rows.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute

/**
 * Room sets the embedded tag to null when every tag column is null. Flights name their entity
 * because the list holds wrappers; routes need no entity because the list already holds the entity
 * type.
 */
data class BaggageTrackerPnrTagDBData(
    @Embedded
    var tag: BaggageTrackerPnrTag?,

    @Relation(
        entity = BaggageTrackerPnrTagFlight::class,
        parentColumn = "pnrTagId",
        entityColumn = "pnrTagId"
    )
    var flights: List<BaggageTrackerPnrTagFlightWithAirportDBData>,

    @Relation(
        entity = BaggageTrackerPnrTagRoute::class,
        parentColumn = "pnrTagId",
        entityColumn = "pnrTagId"
    )
    var routes: List<BaggageTrackerPnrTagRoute>
)
