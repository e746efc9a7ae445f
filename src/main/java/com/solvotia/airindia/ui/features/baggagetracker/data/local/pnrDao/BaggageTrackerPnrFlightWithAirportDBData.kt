/*
 * Pairs a flight with its origin and destination airports, each taken from its own table where
 * connectedFlightId equals the flight's flightId.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Embedded
import androidx.room.Relation
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin

/**
 * Both airport fields are nullable because a flight may have no matching row. Here the table comes
 * from the field type.
 */
data class BaggageTrackerPnrFlightWithAirportDBData(
    @Embedded var flight: BaggageTrackerPnrFlight,
    @Relation(
        parentColumn = "flightId",
        entityColumn = "connectedFlightId"
    )
    var originAirport: BaggageTrackerPnrFlightOrigin?,
    @Relation(
        parentColumn = "flightId",
        entityColumn = "connectedFlightId"
    )
    var destinationAirport: BaggageTrackerPnrFlightDestination?
)
