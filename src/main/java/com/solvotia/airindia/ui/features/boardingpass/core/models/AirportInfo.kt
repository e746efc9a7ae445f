package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so AirportInfo() builds an empty instance.
 */
data class AirportInfo(
    @b_2("dateTime")
    val dateTime: String? = null,
    @b_2("locationCode")
    val locationCode: String? = null,
    @b_2("terminal")
    val terminal: String? = null
)
