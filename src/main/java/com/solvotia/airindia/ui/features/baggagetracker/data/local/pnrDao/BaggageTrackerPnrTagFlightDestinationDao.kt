/*
 * Room DAO for the destination airport rows of tag flights, read either all at once as a Flow or
 * one per flight.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrTagFlightDestinationDao : BaggageTrackerBaseDao<BaggageTrackerPnrTagFlightDestination> {
    @Query("Select * from BaggageTrackerPnrTagFlightDestination")
    fun getAll(): Flow<List<BaggageTrackerPnrTagFlightDestination>>

    /**
     * Room maps the first matching row to this single result, so a flight with more than one
     * destination row still yields only one.
     */
    @Query("Select * from BaggageTrackerPnrTagFlightDestination where pnrTagFlightId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): BaggageTrackerPnrTagFlightDestination
}
