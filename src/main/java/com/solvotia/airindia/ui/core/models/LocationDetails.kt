package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each b_2 string repeats its property name; renaming a property leaves that string unchanged.
 */
data class LocationDetails(
    @field:b_2("type") val type: String? = null,
    @field:b_2("airportName") val airportName: String? = null,
    @field:b_2("cityCode") val cityCode: String? = null,
    @field:b_2("cityName") val cityName: String? = null,
    @field:b_2("stateCode") val stateCode: String? = null,
    @field:b_2("countryCode") val countryCode: String? = null,
    @field:b_2("timeZone") val timeZone: String? = null
)
