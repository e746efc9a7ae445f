/*
 * Room DAO for tag route rows, which are keyed by tag id. These reads have no relations, so they
 * need no transaction.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrTagRouteDao : BaggageTrackerBaseDao<BaggageTrackerPnrTagRoute> {
    @Query("Select * from BaggageTrackerPnrTagRoute")
    fun getAll(): Flow<List<BaggageTrackerPnrTagRoute>>

    /**
     * Returns all routes of one tag, or an empty list.
     */
    @Query("Select * from BaggageTrackerPnrTagRoute where pnrTagId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerPnrTagRoute>

    /**
     * Removes every route of the given tag in one statement.
     */
    @Query("Delete from BaggageTrackerPnrTagRoute where pnrTagId = :connectedId")
    suspend fun deleteByConnectedId(connectedId: String)
}
