/*
 * Room access for flight rows tied to a tag by connectedId. Reads return each flight with its
 * origin and destination airports, and the delete drops all flights of one tag.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao

@Dao
interface BaggageTrackerTagGroupFlightDao : BaggageTrackerBaseDao<BaggageTrackerTagGroupFlight> {
    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroupFlight")
    fun getAll(): Flow<List<BaggageTrackerTagGroupTagFlightDBData>>

    /**
     * SQLite column names ignore case, so connectedID is the connectedId column; returns an empty
     * list when no flight matches.
     */
    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroupFlight WHERE connectedID = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerTagGroupTagFlightDBData>

    @Query("DELETE FROM BaggageTrackerTagGroupFlight WHERE connectedId = :connectedId")
    suspend fun deleteByConnectedId(connectedId: String)
}
