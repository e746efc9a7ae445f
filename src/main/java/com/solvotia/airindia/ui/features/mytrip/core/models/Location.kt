/*
 * Models a location parsed by Gson, each field bound to the JSON key of the same name.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so keys absent from the JSON stay null.
 */
data class Location(
    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("cityCode")
    val cityCode: String? = null,

    @field:SerializedName("cityName")
    val cityName: String? = null,

    @field:SerializedName("countryCode")
    val countryCode: String? = null,

    @field:SerializedName("timeZone")
    val timeZone: String? = null,

    @field:SerializedName("airportName")
    val airportName: String? = null
)
