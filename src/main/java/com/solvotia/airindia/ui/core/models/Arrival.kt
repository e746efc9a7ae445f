package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as JsonName

data class Arrival(
    @JsonName("dateTime")
    val dateTime: String? = null,
    @JsonName("dateTimeConsideringTimezone")
    val dateTimeWithTimezone: String? = null,
    @JsonName("location")
    val location: LocationDetails? = null,
    @JsonName("locationCode")
    val locationCode: String? = null,
    @JsonName("terminal")
    val terminal: String? = null
)
