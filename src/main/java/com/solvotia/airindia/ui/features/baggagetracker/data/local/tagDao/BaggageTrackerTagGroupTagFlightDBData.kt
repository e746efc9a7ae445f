/*
 * Room result for one flight row with its origin and destination airport rows, each found where
 * connectedId equals the flight's id; the tag result nests it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin

/**
 * Both airports are single nullable objects, null when no matching row exists.
 */
data class BaggageTrackerTagGroupTagFlightDBData(
    @Embedded
    var flight: BaggageTrackerTagGroupFlight?,

    @Relation(
        parentColumn = "id",
        entityColumn = "connectedID"
    )
    var originAirport: BaggageTrackerTagGroupFlightOrigin?,

    @Relation(
        parentColumn = "id",
        entityColumn = "connectedId"
    )
    var destinationAirport: BaggageTrackerTagGroupFlightDestination?
)
