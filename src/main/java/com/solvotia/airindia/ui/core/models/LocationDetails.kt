package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string repeats its property name; renaming a property leaves that string unchanged.
 */
data class LocationDetails(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("airportName") val airportName: String? = null,
    @field:SerializedName("cityCode") val cityCode: String? = null,
    @field:SerializedName("cityName") val cityName: String? = null,
    @field:SerializedName("stateCode") val stateCode: String? = null,
    @field:SerializedName("countryCode") val countryCode: String? = null,
    @field:SerializedName("timeZone") val timeZone: String? = null
)
