/*
 * Queries flight rows with their origin and destination attached. @Transaction runs the flight
 * query and both airport lookups together.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrFlightDao : BaggageTrackerBaseDao<BaggageTrackerPnrFlight> {
    /**
     * connectedId is a bound's boundId. An empty list means that bound has no flights.
     */
    @Query("select * from BaggageTrackerPnrFlight WHERE connectedBoundId = :connectedId")
    @Transaction
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerPnrFlightWithAirportDBData>


    /**
     * The Flow emits again each time Room sees the tables change.
     */
    @Query("select * from BaggageTrackerPnrFlight")
    @Transaction
    fun getAll(): Flow<List<BaggageTrackerPnrFlightWithAirportDBData>>
}
