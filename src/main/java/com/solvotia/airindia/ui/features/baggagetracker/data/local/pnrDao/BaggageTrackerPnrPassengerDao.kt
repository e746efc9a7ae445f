/*
 * Reads passenger rows, either one bound's passengers as BaggageTrackerPnrPaxDBData or every
 * passenger as plain rows in a Flow that re-emits on change.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrPassengerDao :
    BaggageTrackerBaseDao<BaggageTrackerPnrPassenger> {

    /**
     * connectedId is the bound's boundId. No match gives an empty list rather than null.
     */
    @Transaction
    @Query("select * from BaggageTrackerPnrPassenger WHERE connectedBoundId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerPnrPaxDBData>?


    @Query("select * from BaggageTrackerPnrPassenger")
    fun getAll(): Flow<List<BaggageTrackerPnrPassenger>>
}
