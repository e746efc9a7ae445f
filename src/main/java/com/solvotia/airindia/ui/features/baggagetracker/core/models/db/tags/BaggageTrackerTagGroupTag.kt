/*
 * Defines the Room table TagGroupTag: one row per tag string with its airport, status, flight and
 * belt details. Each row is tied through connectedId to a TagGroup row, so deleting that group
 * removes its tags. The companion object builds rows in the UNKNOWN state.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus

/**
 * Room checks a non-null connectedId against TagGroup.primaryID on insert, while a null
 * connectedId skips that check.
 */
@Entity(
    tableName = "TagGroupTag",
    foreignKeys = [ForeignKey(
        entity = BaggageTrackerTagGroup::class,
        parentColumns = arrayOf("primaryID"),
        childColumns = arrayOf("connectedId"),
        onDelete = CASCADE, //if the foreign key references a row in the parent table that is deleted, then all child rows are also deleted.
    )],
    indices = [Index(value = ["connectedId"])]
)
/**
 * Only id and createdOn go up to BaggageTrackerBaseTable, and the rest are vals. validStatus
 * starts as LOADING unless set.
 */
data class BaggageTrackerTagGroupTag(
    @PrimaryKey @ColumnInfo(name = "primaryID") override var id: String,
    val tag: String,
    val connectedId: String?,
    val airportCode: String?,
    val airportName: String?,
    val airportCity: String?,
    val statusCode: String?,
    val statusText: String?,
    val timeStamp: String?,
    val validStatus: BaggageTrackerTagValidStatus? = BaggageTrackerTagValidStatus.LOADING,
    val carrierCode: String?,
    val flightNumber: String?,
    val conveyorBelt: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime,
) : BaggageTrackerBaseTable(
    id, createdOn
) {
    companion object {
        /**
         * Returns a row with every detail null, validStatus UNKNOWN, and createdOn null rather
         * than the current time. For example, ("t1", "X9", "g1") links tag X9 to group g1.
         */
        fun createUnknownTag(id: String, tag: String, connectedI: String): BaggageTrackerTagGroupTag{
            return BaggageTrackerTagGroupTag(
                id = id,
                tag = tag,
                connectedId = connectedI,
                airportCode = null,
                airportName = null,
                airportCity = null,
                statusCode = null,
                statusText = null,
                timeStamp = null,
                carrierCode = null,
                validStatus = BaggageTrackerTagValidStatus.UNKNOWN,
                flightNumber = null,
                conveyorBelt = null,
                createdOn = null
            )
        }
    }
}
