/*
 * Room result for one tag row with its flights and routes, both matched where connectedId equals
 * the tag's id; the tag group result nests it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute

/**
 * Flights load as BaggageTrackerTagGroupTagFlightDBData with their airports, routes as plain rows;
 * either list is empty when nothing matches.
 */
data class BaggageTrackerTagGroupTagDBData(
    @Embedded
    var tag: BaggageTrackerTagGroupTag?,

    @Relation(
        entity = BaggageTrackerTagGroupFlight::class,
        parentColumn = "id",
        entityColumn = "connectedId"
    )
    var flights: List<BaggageTrackerTagGroupTagFlightDBData>,

    @Relation(
        entity = BaggageTrackerTagGroupTagRoute::class,
        parentColumn = "id",
        entityColumn = "connectedId"
    )
    var routes: List<BaggageTrackerTagGroupTagRoute>
)
