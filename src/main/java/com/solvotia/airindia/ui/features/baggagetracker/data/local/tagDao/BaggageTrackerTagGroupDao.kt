/*
 * Room access for tag group rows, with writes inherited from BaggageTrackerBaseDao. Reads return
 * each group with its nested tags, flights and routes, and deletion is by id.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao

@Dao
interface BaggageTrackerTagGroupDao : BaggageTrackerBaseDao<BaggageTrackerTagGroup> {
    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroup")
    fun getAll(): Flow<List<BaggageTrackerTagGroupDBData>>

    /**
     * All three fields must match exactly; no match returns an empty list.
     */
    @Transaction
    @Query(
        "SELECT * FROM BaggageTrackerTagGroup " +
                "WHERE carrierCode = :carrierCode AND departureDate = :departureDate AND " +
                "flightNumber = :flightNumber"
    )
    suspend fun get(
        carrierCode: String,
        departureDate: String,
        flightNumber: String
    ): List<BaggageTrackerTagGroupDBData>

    @Query("SELECT * FROM BaggageTrackerTagGroup WHERE id = :id")
    suspend fun getById(id: String): BaggageTrackerTagGroupDBData

    /**
     * Removes only the group row; BaggageTrackerTagGroupTagDao.deleteOlderTags then drops tags
     * whose connectedId matches no group.
     */
    @Query("DELETE FROM BaggageTrackerTagGroup WHERE id = :groupId")
    suspend fun deleteByID(groupId: String)
}
