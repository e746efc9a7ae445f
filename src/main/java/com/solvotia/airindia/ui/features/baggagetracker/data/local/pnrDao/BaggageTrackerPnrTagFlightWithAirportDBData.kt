/*
 * Room result shape for one tag flight joined with its origin and destination airports, which Room
 * matches on the shared pnrTagFlightId column.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin

/**
 * Neither relation names an entity, so Room takes it from the property type. Each airport is null
 * when no row matches, and only one row is kept when several match.
 */
data class BaggageTrackerPnrTagFlightWithAirportDBData(
    @Embedded
    var flight: BaggageTrackerPnrTagFlight,

    @Relation(
        parentColumn = "pnrTagFlightId",
        entityColumn = "pnrTagFlightId"
    )
    var originAirport: BaggageTrackerPnrTagFlightOrigin?,

    @Relation(
        parentColumn = "pnrTagFlightId",
        entityColumn = "pnrTagFlightId"
    )
    var destinationAirport: BaggageTrackerPnrTagFlightDestination?
)
