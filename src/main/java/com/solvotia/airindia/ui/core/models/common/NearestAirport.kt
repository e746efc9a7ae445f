/*
 * Describes an airport by city, code, name and country; Gson fills each field from its annotated
 * key, leaving absent ones null.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude stay strings, so numeric use needs parsing; a missing isPopular is null,
 * not false.
 */
data class NearestAirport(
    @field:SerializedName("airportCity")
    var airportCity: String? = null,
    @field:SerializedName("airportCode")
    var airportCode: String? = null,
    @field:SerializedName("airportName")
    var airportName: String? = null,
    @field:SerializedName("countryCode")
    var countryCode: String? = null,
    @field:SerializedName("countryName")
    var countryName: String? = null,
    @field:SerializedName("isPopular")
    var isPopular: Boolean? = null,
    @field:SerializedName("lattitude")
    var lattitude: String? = null,
    @field:SerializedName("longitude")
    var longitude: String? = null
)
