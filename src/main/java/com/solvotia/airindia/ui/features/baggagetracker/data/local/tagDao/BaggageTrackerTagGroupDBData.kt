/*
 * Room result that pairs one embedded tag group row with its tag rows, each loaded as a nested
 * BaggageTrackerTagGroupTagDBData with flights and routes.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag

/**
 * A tag belongs to the group when its connectedId equals the group's id; no match gives an empty
 * tagsList.
 */
data class BaggageTrackerTagGroupDBData(
    @Embedded
    var baggageTrackerTagGroup: BaggageTrackerTagGroup,

    @Relation(
        entity = BaggageTrackerTagGroupTag::class,
        parentColumn = "id",
        entityColumn = "connectedId"
    )
    var tagsList: List<BaggageTrackerTagGroupTagDBData>
)
