/*
 * Defines the Room row kept in recent_flight_status_table, holding route, flight, carrier and
 * timestamp text.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_flight_status_table")
data class RecentFlightStatus(
    @PrimaryKey
    var recentID: String,
    var origin: String? = null,
    var destination: String? = null,
    var flightNumber: String? = null,
    var carrierCode: String? = null,
    var timeStamp: String? = null,
    var isDeparting: Int,
    var updatedTime: String
)
