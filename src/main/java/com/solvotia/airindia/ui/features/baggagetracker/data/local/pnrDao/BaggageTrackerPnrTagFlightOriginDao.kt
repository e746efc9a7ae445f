/*
 * Room DAO for the origin airport rows of tag flights, read either all at once as a Flow or one
 * per flight.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrTagFlightOriginDao : BaggageTrackerBaseDao<BaggageTrackerPnrTagFlightOrigin> {
    @Query("Select * from BaggageTrackerPnrTagFlightOrigin")
    fun getAll(): Flow<List<BaggageTrackerPnrTagFlightOrigin>>

    /**
     * "connectedId" is the flight id; when several rows match, Room keeps only the first.
     */
    @Query("Select * from BaggageTrackerPnrTagFlightOrigin where pnrTagFlightId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): BaggageTrackerPnrTagFlightOrigin
}
