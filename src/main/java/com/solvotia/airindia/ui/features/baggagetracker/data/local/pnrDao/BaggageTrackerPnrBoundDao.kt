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
     * Deletes all bounds of the PNR at once, not a single bound.
     */
    @Query("DELETE FROM BaggageTrackerPnrBound WHERE pnrReferenceId = :id")
    suspend fun deleteByID(id: String)

    /**
     * If the PNR has several bounds, only the first row returned is used.
     */
    @Query("select * from BaggageTrackerPnrBound WHERE pnrReferenceId = :id")
    @Transaction
    suspend fun getById(id: String): BaggageTrackerPnrBoundDBData?

    // Removes bounds whose PNR no longer exists
    @Query("delete from BaggageTrackerPnrBound WHERE pnrReferenceId NOT IN (select pnrReferenceId from BaggageTrackerPnr)")
    suspend fun deleteOlderBounds()
}
