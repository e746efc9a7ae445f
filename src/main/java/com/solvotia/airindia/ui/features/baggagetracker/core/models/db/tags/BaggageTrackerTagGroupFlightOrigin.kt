/*
 * Defines the Room table TagGroupFlightOrigin, with the same columns as TagGroupFlightDestination:
 * id as primaryID, connectedId, and airport code, name and city.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable

/**
 * connectedId is indexed but not a foreign key here, so deleting a parent leaves these rows in
 * place.
 */
@Entity(
    tableName = "TagGroupFlightOrigin",
    indices = [Index(value = ["connectedId"])]
)
/**
 * All properties override BaggageTrackerAirport members and feed its constructor. An omitted
 * createdOn takes BaggageTrackerBaseTable.currentTime.
 */
data class BaggageTrackerTagGroupFlightOrigin(
    @PrimaryKey @ColumnInfo(name = "primaryID") override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime,
) : BaggageTrackerAirport(
    id, createdOn, connectedId, airportCode, airportName, airportCity
)
