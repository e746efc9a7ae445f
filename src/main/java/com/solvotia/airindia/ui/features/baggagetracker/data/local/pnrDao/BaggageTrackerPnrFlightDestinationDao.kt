package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface BaggageTrackerPnrFlightDestinationDao :
    BaggageTrackerBaseDao<BaggageTrackerPnrFlightDestination> {

    /**
     * Argument is a flightId; when several rows match, only the first one is returned, and null
     * when none does.
     */
    @Query("select * from BaggageTrackerPnrFlightDestination WHERE connectedFlightId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): BaggageTrackerPnrFlightDestination?


    /**
     * Emits the full table again on every change to it.
     */
    @Query("select * from BaggageTrackerPnrFlightDestination")
    fun getAll(): Flow<List<BaggageTrackerPnrFlightDestination>>
}
