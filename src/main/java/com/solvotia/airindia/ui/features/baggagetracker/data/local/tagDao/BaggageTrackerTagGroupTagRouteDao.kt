/*
 * Room access for route rows tied to a tag by connectedId: a Flow of all routes, a list lookup per
 * tag and a delete of one tag's routes.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao

@Dao
interface BaggageTrackerTagGroupTagRouteDao : BaggageTrackerBaseDao<BaggageTrackerTagGroupTagRoute> {
    @Query("SELECT * FROM BaggageTrackerTagGroupTagRoute")
    fun getAll(): Flow<List<BaggageTrackerTagGroupTagRoute>>

    @Query("SELECT * FROM BaggageTrackerTagGroupTagRoute WHERE connectedId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerTagGroupTagRoute>

    /**
     * The id is the owning tag's id, matched against connectedId, so every route of that tag is
     * removed.
     */
    @Query("DELETE FROM BaggageTrackerTagGroupTagRoute WHERE connectedId = :id")
    suspend fun deleteByConnectedId(id: String)
}
