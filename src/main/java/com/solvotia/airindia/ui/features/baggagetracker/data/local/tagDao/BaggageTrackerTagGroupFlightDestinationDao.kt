/*
 * Room access for destination airport rows, each linked to a flight through connectedId: a Flow of
 * all rows and a single lookup.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao

@Dao
interface BaggageTrackerTagGroupFlightDestinationDao :
    BaggageTrackerBaseDao<BaggageTrackerTagGroupFlightDestination> {
    @Query("SELECT * FROM BaggageTrackerTagGroupFlightDestination")
    fun getAll(): Flow<List<BaggageTrackerTagGroupFlightDestination>>

    /**
     * Returns null when no row has this connectedId; if several match, Room returns the first.
     */
    @Query("SELECT * FROM BaggageTrackerTagGroupFlightDestination WHERE connectedId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): BaggageTrackerTagGroupFlightDestination?
}
