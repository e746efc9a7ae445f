/*
 * Room result shape that pairs one passenger row with its baggage tags, and loads each tag through
 * the tag's own relations so that its flights and routes come along in the same read.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag

/**
 * The relation names the tag entity outright because the list holds the wrapper type, not plain
 * tag rows; tags match when their pnrPaxId equals the passenger's.
 */
data class BaggageTrackerPnrPaxDBData(
    @Embedded
    var pax: BaggageTrackerPnrPassenger,

    @Relation(
        entity = BaggageTrackerPnrTag::class,
        parentColumn = "pnrPaxId",
        entityColumn = "pnrPaxId"
    )
    var tags: List<BaggageTrackerPnrTagDBData>
)
