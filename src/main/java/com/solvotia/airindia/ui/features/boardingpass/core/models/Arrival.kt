package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.solvotia.airindia.ui.core.models.LocationDetails
import com.google.gson.annotations.SerializedName as b_2

/**
 * No defaults here; dateTimeWithTimezone is annotated with key dateTimeConsideringTimezone.
 */
data class Arrival(
    val dateTime: String?,
    @b_2("dateTimeConsideringTimezone")
    val dateTimeWithTimezone: String?,
    val location: LocationDetails?,
    val locationCode: String?,
    val terminal: String?
)
