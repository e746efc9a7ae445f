/*
 * Gson model for one trip bound: its id, origin and destination codes, duration and flights, each
 * read from the JSON key of the same name.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class BoundResponse(
    @field:SerializedName("airBoundId") val airBoundId: String? = null,
    @field:SerializedName("originLocationCode") val originLocationCode: String? = null,
    @field:SerializedName("destinationLocationCode") val destinationLocationCode: String? = null,
    @field:SerializedName("flights") val flights: ArrayList<Flights> = arrayListOf(),
    @field:SerializedName("duration") val duration: Long? = null
)
