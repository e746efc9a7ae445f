/*
 * Reads and deletes stored PNR rows. Each read returns a PNR with its nested bounds, so
 * @Transaction runs all the queries on one snapshot.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrDao : BaggageTrackerBaseDao<BaggageTrackerPnr> {

    /**
     * Both reference and last name must match exactly. Null when no row matches, and the first row
     * when several do.
     */
    @Query("select * from BaggageTrackerPnr WHERE pnrReference = :pnrReference AND lastName = :lastName")
    @Transaction
    suspend fun find(pnrReference: String, lastName: String): BaggageTrackerPnrDBData?


    @Query("select * from BaggageTrackerPnr")
    @Transaction
    fun getAll(): Flow<List<BaggageTrackerPnrDBData>>


    /**
     * A row is removed only if isFromMyTrip matches too, so a copy saved with the other flag
     * stays.
     */
    @Query("DELETE FROM BaggageTrackerPnr WHERE pnrReference = :reference AND lastName = :lastName AND isFromMyTrip = :isFromMyTrip")
    suspend fun delete(
        reference: String,
        lastName: String,
        isFromMyTrip: Boolean
    )

}
