/*
 * Gson model for an airport time, location code and terminal.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class AirportInfo(
    @SerializedName("dateTime")
    val dateTime: String? = null,
    @SerializedName("locationCode")
    val locationCode: String? = null,
    @SerializedName("terminal")
    val terminal: String? = null
)
