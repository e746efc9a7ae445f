/*
 * Holds nullable airport city name, IATA code and at strings, which Gson maps under JSON keys of
 * the same names.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class AirportDetail(
    @field:SerializedName("at") val at: String?,
    @field:SerializedName("cityName") val cityName: String?,
    @field:SerializedName("iataCode") val iataCode: String?
)
