/*
 * Stores one flight of a tag group as a Room row, tied to BaggageTrackerTagGroup through
 * connectedId. Deleting a group deletes its flights. The deferred check lets a flight be inserted
 * before its group within one transaction.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

@Entity(
    tableName = "BaggageTrackerTagGroupFlightTable",
    foreignKeys = [
        ForeignKey(
            entity = BaggageTrackerTagGroup::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("connectedId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION,
            deferred = true
        )
    ],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["connectedId"], unique = false),
    ]
)
/**
 * Here connectedId is non-null, so each flight must name a group. If no value is passed, createdOn
 * takes the time from getCurrentTime() when the object is built.
 */
data class BaggageTrackerTagGroupFlight (
    @PrimaryKey override var id                      : String,
    @ColumnInfo("connectedId") val connectedId               : String,
    val scheduledDepartureDate  : String?,
    val flightNumber            : String?,
    val operatingCarrierCode    : String?,
    val marketingCarrierCode    : String?,
    val order                   :  Int,
    override var createdOn               : String? = BaggageTrackerBaseTable.getCurrentTime(),
): BaggageTrackerBaseTable(id,createdOn) {
    // @Ignore keeps origin and destination out of the table, so both are null after every load
    // until code sets them.
    @Ignore
    var destination:  BaggageTrackerAirport? = null
    @Ignore
    var origin: BaggageTrackerAirport? = null
}
