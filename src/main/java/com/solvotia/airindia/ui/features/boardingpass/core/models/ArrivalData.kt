package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All six fields must be passed, though each may be null; note lowercase datetime.
 */
data class ArrivalData(
    @b_2("stationCode")
    val stationCode: String?,
    @b_2("cityName")
    val cityName: String?,
    @b_2("countryCode")
    val countryCode: String?,
    @b_2("terminal")
    val terminal: String?,
    @b_2("datetime")
    val datetime: String?,
    @b_2("gate")
    val gate: String?
)
