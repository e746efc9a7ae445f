/*
 * Room DAO for a tag's flight rows. Reads return each flight with its origin and destination
 * airport, and one statement clears all flights of a tag.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrTagFlightDao : BaggageTrackerBaseDao<BaggageTrackerPnrTagFlight> {
    /**
     * The transaction keeps the flight row and its two airport lookups consistent.
     */
    @Transaction
    @Query("Select * from BaggageTrackerPnrTagFlight")
    fun getAll(): Flow<List<BaggageTrackerPnrTagFlightWithAirportDBData>>

    /**
     * "connectedId" is the tag id, so this lists all flights of one tag.
     */
    @Transaction
    @Query("Select * from BaggageTrackerPnrTagFlight where pnrTagId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerPnrTagFlightWithAirportDBData>

    /**
     * This statement deletes rows from the flight table only.
     */
    @Query("Delete from BaggageTrackerPnrTagFlight where pnrTagId = :id")
    suspend fun deleteByConnectedId(id: String)
}
