/*
 * Room entity storing aircraft tail numbers in wifi_enabled_tailnumbers, one row each.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index makes a repeated tailNumber a constraint conflict despite differing ids.
 */
@Entity(
    tableName = "wifi_enabled_tailnumbers",
    indices = [Index(value = ["tailNumber"], unique = true)]
)
data class WifiEnabledAirCrafts (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "tailNumber")
    val tailNumber: String)
