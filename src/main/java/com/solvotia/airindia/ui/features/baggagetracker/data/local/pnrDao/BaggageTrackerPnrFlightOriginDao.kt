/*
 * Looks up the stored origin airport of flights, either one by flight id or all as a Flow that
 * Room re-emits after table changes.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrFlightOriginDao : BaggageTrackerBaseDao<BaggageTrackerPnrFlightOrigin> {
    /**
     * Returns the first matching row, or null.
     */
    @Query("select * from BaggageTrackerPnrFlightOrigin WHERE connectedFlightId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): BaggageTrackerPnrFlightOrigin?


    @Query("select * from BaggageTrackerPnrFlightOrigin")
    fun getAll(): Flow<List<BaggageTrackerPnrFlightOrigin>>
}
