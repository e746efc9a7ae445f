/*
 * Describes one stop in the route of a PNR baggage tag as a Room row, linked by connectedId to the
 * BaggageTrackerPnrTag row that owns it. Every constructor value is also passed to the
 * BaggageTrackerTagRoute base, so the entity and its base hold the same fields.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute

/**
 * With CASCADE, deleting a BaggageTrackerPnrTag row also deletes its route rows. Because deferred
 * is true, SQLite checks the link only at commit, so a route may be inserted before its tag within
 * one transaction. SQLite never checks a null connectedId.
 */
@Entity(
    tableName = "BaggageTrackerPnrTagRouteTable",
    foreignKeys = [
        ForeignKey(
            entity = BaggageTrackerPnrTag::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("connectedId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION,
            deferred = true
        )
    ],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["connectedId"], unique = false)
    ]
)
/**
 * Unless a value is passed, createdOn is set by getCurrentTime() when the object is built, not
 * when Room writes it.
 */
data class BaggageTrackerPnrTagRoute (
    @PrimaryKey override var id               : String,
    @ColumnInfo("connectedId") override var connectedId       : String?,
    override var airportCode      : String?,
    override var airportName      : String?,
    override var airportCity      : String?,
    override var statusCode       : String?,
    override var statusText       : String?,
    override var timestamp        : String?,
    override var carrierCode      : String?,
    override var flightNumber     : String?,
    override var order            : Int,
    override var createdOn        : String? = BaggageTrackerBaseTable.getCurrentTime()
) : BaggageTrackerTagRoute(
    id  = id,
    connectedId        = connectedId,
    airportCode       = airportCode,
    airportName       = airportName,
    airportCity       = airportCity,
    statusCode        = statusCode,
    statusText        = statusText,
    timestamp         = timestamp,
    carrierCode       = carrierCode,
    flightNumber      = flightNumber,
    order             = order,
    createdOn         = createdOn
)
