/*
 * Room access for tag rows, each tied to a tag group by connectedId. Reads return tags with nested
 * flights and routes, updateValidStatus rewrites validState for one tag number within one group,
 * and deleteOlderTags removes tags whose group row is gone, so running it after a group delete
 * clears that group's tags.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao

@Dao
interface BaggageTrackerTagGroupTagDao : BaggageTrackerBaseDao<BaggageTrackerTagGroupTag> {
    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroupTag")
    fun getAll(): Flow<List<BaggageTrackerTagGroupTagDBData>>

    /**
     * Room gives an empty list, not null, when no tag has this connectedId.
     */
    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroupTag WHERE connectedID = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerTagGroupTagDBData>?

    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroupTag WHERE id = :id")
    suspend fun getById(id: String): BaggageTrackerTagGroupTagDBData

    /**
     * tagNumber and connectedId together pick a tag within one group, so the same tagNumber under
     * another connectedId is not matched; null means not found.
     */
    @Transaction
    @Query("SELECT * FROM BaggageTrackerTagGroupTag WHERE tagNumber = :tagNumber AND connectedId = :connectedId")
    suspend fun findByTagNumberConnectedId(tagNumber: String, connectedId: String): BaggageTrackerTagGroupTagDBData?

    @Query("UPDATE BaggageTrackerTagGroupTag SET validState = :validStatus WHERE tagNumber = :tagNumber AND connectedId = :connectedId")
    suspend fun updateValidStatus(
        tagNumber: String,
        connectedId: String,
        validStatus: BaggageTrackerTagValidStatus
    )

    // Removes tags whose group no longer exists
    @Query("DELETE FROM BaggageTrackerTagGroupTag WHERE connectedId NOT IN (SELECT id FROM BaggageTrackerTagGroup)")
    suspend fun deleteOlderTags()
}
