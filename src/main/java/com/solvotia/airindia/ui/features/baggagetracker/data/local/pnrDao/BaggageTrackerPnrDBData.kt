/*
 * Loads a PNR with every bound that has the same pnrReferenceId. Each bound brings its passengers,
 * flights and airports, so one read returns the whole PNR tree.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound

data class BaggageTrackerPnrDBData(
    @Embedded var pnr: BaggageTrackerPnr,
    @Relation(
        entity = BaggageTrackerPnrBound::class,
        parentColumn = "pnrReferenceId",
        entityColumn = "pnrReferenceId"
    )
    var bounds: List<BaggageTrackerPnrBoundDBData>
)
