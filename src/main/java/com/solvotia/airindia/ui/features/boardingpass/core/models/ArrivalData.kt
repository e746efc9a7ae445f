/*
 * Gson model for an arrival station, its city, country, terminal, time and gate.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Its time key is lowercase "datetime", so a camel-case "dateTime" key would leave it null.
 */
data class ArrivalData(
    @SerializedName("stationCode")
    val stationCode: String?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("terminal")
    val terminal: String?,
    @SerializedName("datetime")
    val datetime: String?,
    @SerializedName("gate")
    val gate: String?
)
