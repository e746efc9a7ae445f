package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * No defaults here: code, data and message must all be passed, though each may be null.
 */
data class PnrInfoResponse(
    @field:JsonName("code")
    val code: String?,
    @field:JsonName("data")
    val data: FlightData?,
    @field:JsonName("message")
    val message: String?
)

// First segment that is marked as eligible for an upgrade, or null if none is.
fun FlightDetail.getEligibleSegment(): Segment? = segments?.find { it?.eligibleToUpgrade == true }
