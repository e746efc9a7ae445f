package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * No defaults here: code, data and message must all be passed, though each may be null.
 */
data class PnrInfoResponse(
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("data")
    val data: FlightData?,
    @field:SerializedName("message")
    val message: String?
)

// First segment that is marked as eligible for an upgrade, or null if none is.
fun FlightDetail.getEligibleSegment(): Segment? = segments?.find { it?.eligibleToUpgrade == true }
