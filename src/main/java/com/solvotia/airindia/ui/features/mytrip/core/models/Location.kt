package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so payloads missing keys still parse; callers must null-check each
 * value.
 */
data class Location(
    @field:JsonName("type")
    val type: String? = null,

    @field:JsonName("cityCode")
    val cityCode: String? = null,

    @field:JsonName("cityName")
    val cityName: String? = null,

    @field:JsonName("countryCode")
    val countryCode: String? = null,

    @field:JsonName("timeZone")
    val timeZone: String? = null,

    @field:JsonName("airportName")
    val airportName: String? = null
)
