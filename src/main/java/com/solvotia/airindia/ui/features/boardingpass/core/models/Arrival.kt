/*
 * Holds where and when an arrival happens, as parsed from JSON.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.solvotia.airindia.ui.core.models.LocationDetails
import com.google.gson.annotations.SerializedName

/**
 * Only dateTimeWithTimezone is renamed, reading the key dateTimeConsideringTimezone; other
 * properties are matched to JSON keys by their names.
 */
data class Arrival(
    val dateTime: String?,
    @SerializedName("dateTimeConsideringTimezone")
    val dateTimeWithTimezone: String?,
    val location: LocationDetails?,
    val locationCode: String?,
    val terminal: String?
)
