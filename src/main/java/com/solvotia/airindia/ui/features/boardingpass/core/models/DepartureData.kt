package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each b_2 string matches its property name exactly, and every field is nullable with no default.
 */
data class DepartureData(
    @field:b_2("stationCode")
    val stationCode: String?,

    @field:b_2("cityName")
    val cityName: String?,

    @field:b_2("countryCode")
    val countryCode: String?,

    @field:b_2("terminal")
    val terminal: String?,

    @field:b_2("datetime")
    val datetime: String?,

    @field:b_2("gate")
    val gate: String?,

    @field:b_2("boardingGroup") val boardingGroup: String?
)
