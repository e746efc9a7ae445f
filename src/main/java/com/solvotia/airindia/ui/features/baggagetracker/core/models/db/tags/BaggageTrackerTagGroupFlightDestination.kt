/*
 * Defines the Room table TagGroupFlightDestination, one row per airport record with code, name and
 * city. The row's id is stored in column primaryID, and connectedId is indexed for lookups.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * No foreign key is declared, so Room does not remove these rows when whatever connectedId points
 * to is deleted.
 */
@Entity(
    tableName = "TagGroupFlightDestination",
    indices = [Index(value = ["connectedId"])]
)
/**
 * Each property overrides a BaggageTrackerAirport member and is also passed to its constructor.
 * createdOn falls back to BaggageTrackerBaseTable.currentTime when the caller omits it.
 */
data class BaggageTrackerTagGroupFlightDestination(
    @PrimaryKey @ColumnInfo(name = "primaryID") override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime,
) : BaggageTrackerAirport(
    id, createdOn, connectedId, airportCode, airportName, airportCity
)
