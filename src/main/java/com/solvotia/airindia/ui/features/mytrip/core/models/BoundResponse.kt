package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flights defaults to an empty list; every other field defaults to null.
 */
data class BoundResponse(
    @field:b_2("airBoundId") val airBoundId: String? = null,
    @field:b_2("originLocationCode") val originLocationCode: String? = null,
    @field:b_2("destinationLocationCode") val destinationLocationCode: String? = null,
    @field:b_2("flights") val flights: ArrayList<Flights> = arrayListOf(),
    @field:b_2("duration") val duration: Long? = null
)
