package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrBoundDao : BaggageTrackerBaseDao<BaggageTrackerPnrBound> {

    /**
     * Returns every bound of one PNR; the argument is a pnrReferenceId, not a boundId.
     */
    @Query("select * from BaggageTrackerPnrBound WHERE pnrReferenceId = :connectedId")
    @Transaction
    suspend fun findByConnectedId(connectedId: String): List<BaggageTrackerPnrBoundDBData>

    @Query("select * from BaggageTrackerPnrBound")
    @Transaction
    fun getAll(): Flow<List<BaggageTrackerPnrBoundDBData>>

    /**
     * Deletes one bound by its own id; its passengers, flights and tags go with it.
     */
    @Query("DELETE FROM BaggageTrackerPnrBound WHERE id = :id")
    suspend fun deleteByID(id: String)

    /**
     * Returns the bound with this id, or null.
     */
    @Query("select * from BaggageTrackerPnrBound WHERE id = :id")
    @Transaction
    suspend fun getById(id: String): BaggageTrackerPnrBoundDBData?

    // Removes bounds whose PNR no longer exists
    @Query("delete from BaggageTrackerPnrBound WHERE pnrReferenceId NOT IN (select pnrReferenceId from BaggageTrackerPnr)")
    suspend fun deleteOlderBounds()
}
