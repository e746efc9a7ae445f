/*
 * Describes one flight segment read through Gson, with every field nullable.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * eligibleToUpgrade is a nullable Boolean, so callers must handle null apart from false.
 */
data class Segment(
    @SerializedName("arrival")
    val arrival: AirportDetail?,
    @SerializedName("departure")
    val departure: AirportDetail?,
    @SerializedName("eligibleToUpgrade")
    val eligibleToUpgrade: Boolean?,
    @SerializedName("number")
    val number: String?
)
