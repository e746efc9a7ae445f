/*
 * Room access for origin airport rows linked to a flight via connectedId: a Flow of all rows and a
 * nullable single lookup.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao

@Dao
interface BaggageTrackerTagGroupFlightOriginDao :
    BaggageTrackerBaseDao<BaggageTrackerTagGroupFlightOrigin> {
    @Query("SELECT * FROM BaggageTrackerTagGroupFlightOrigin")
    fun getAll(): Flow<List<BaggageTrackerTagGroupFlightOrigin>>

    /**
     * connectedID reaches the connectedId column because SQLite ignores case in names; null when
     * nothing matches.
     */
    @Query("SELECT * FROM BaggageTrackerTagGroupFlightOrigin WHERE connectedID = :connectedId")
    suspend fun getByConnectedId(connectedId: String): BaggageTrackerTagGroupFlightOrigin?
}
