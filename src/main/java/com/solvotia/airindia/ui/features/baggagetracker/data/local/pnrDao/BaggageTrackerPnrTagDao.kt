/*
 * Room DAO for baggage tags, keyed by tag id or by the owning passenger id (pnrPaxId). Each read
 * builds whole tag trees through the relations, and a separate update changes only the valid
 * status of a tag.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao
import kotlinx.coroutines.flow.Flow

/**
 * Inherits the base DAO's generic operations for the tag entity.
 */
@Dao
interface BaggageTrackerPnrTagDao : BaggageTrackerBaseDao<BaggageTrackerPnrTag> {
    /**
     * Room runs the relation queries separately, so the transaction keeps the tag, flight and
     * route reads consistent. The Flow emits again whenever the tables it reads change.
     */
    @Transaction
    @Query("Select * from BaggageTrackerPnrTag")
    fun getAll(): Flow<List<BaggageTrackerPnrTagDBData>>

    @Transaction
    @Query("Select * from BaggageTrackerPnrTag where pnrTagId = :id")
    suspend fun getById(id: String): BaggageTrackerPnrTagDBData

    /**
     * Here "connectedId" is the passenger id, so this returns every tag of one passenger, or an
     * empty list.
     */
    @Transaction
    @Query("Select * from BaggageTrackerPnrTag where pnrPaxId = :connectedId")
    suspend fun getByConnectedId(connectedId: String): List<BaggageTrackerPnrTagDBData>

    /**
     * Returns null when no tag matches. It uses the same tagNumber and pnrPaxId pair that
     * updateValidStatus uses.
     */
    @Transaction
    @Query("Select * from BaggageTrackerPnrTag where tagNumber = :tagNumber AND pnrPaxId = :connectedId")
    suspend fun findByTagNumberConnectedId(tagNumber: String, connectedId: String): BaggageTrackerPnrTagDBData?

    @Query("Update BaggageTrackerPnrTag set validStatus=:validStatus where tagNumber = :tagNumber AND pnrPaxId = :connectedId")
    suspend fun updateValidStatus(
        tagNumber: String,
        connectedId: String,
        validStatus: BaggageTrackerTagValidStatus
    )
}
