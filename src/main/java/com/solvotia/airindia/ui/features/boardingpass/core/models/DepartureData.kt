package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string matches its property name exactly, and every field is nullable with no default.
 */
data class DepartureData(
    @field:SerializedName("stationCode")
    val stationCode: String?,

    @field:SerializedName("cityName")
    val cityName: String?,

    @field:SerializedName("countryCode")
    val countryCode: String?,

    @field:SerializedName("terminal")
    val terminal: String?,

    @field:SerializedName("datetime")
    val datetime: String?,

    @field:SerializedName("gate")
    val gate: String?,

    @field:SerializedName("boardingGroup") val boardingGroup: String?
)
