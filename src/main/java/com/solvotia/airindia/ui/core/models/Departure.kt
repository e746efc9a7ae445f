package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null; readers must handle missing times, location and terminal.
 */
data class Departure(
    @b_2("dateTime") val dateTime: String? = null,
    @b_2("dateTimeConsideringTimezone") val dateTimeConsideringTimezone: String? = null,
    @b_2("estimatedDateTimeConsideringTimezone") val estimatedDateTimeConsideringTimezone: String? = null,
    @b_2("location") val location: LocationDetails? = null,
    @b_2("locationCode") val locationCode: String? = null,
    @b_2("terminal") val terminal: String? = null
)
