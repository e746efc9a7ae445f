package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable without a default, so each must be passed explicitly, even as null.
 */
data class AirportDetail(
    @field:b_2("at") val at: String?,
    @field:b_2("cityName") val cityName: String?,
    @field:b_2("iataCode") val iataCode: String?
)
