package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * Coordinates stay Strings, so numeric use needs parsing that can fail; null isPopular is distinct
 * from false.
 */
data class NearestAirport(
    @field:b_2("airportCity")
    var airportCity: String? = null,
    @field:b_2("airportCode")
    var airportCode: String? = null,
    @field:b_2("airportName")
    var airportName: String? = null,
    @field:b_2("countryCode")
    var countryCode: String? = null,
    @field:b_2("countryName")
    var countryName: String? = null,
    @field:b_2("isPopular")
    var isPopular: Boolean? = null,
    @field:b_2("lattitude")
    var lattitude: String? = null,
    @field:b_2("longitude")
    var longitude: String? = null
)
