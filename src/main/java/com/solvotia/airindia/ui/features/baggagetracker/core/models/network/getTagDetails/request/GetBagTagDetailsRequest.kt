/*
 * Builds the body of a bag-tag lookup: Gson serializes the four string fields under the given
 * names, and skips forceUpdate and connectedId because @Transient fields are excluded by default.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class GetBagTagDetailsRequest(
    @field:SerializedName("tagNumber")
    var tagNumber: String,
    @field:SerializedName("carrierCode")
    var carrierCode: String,
    @field:SerializedName("flightNumber")
    var flightNumber: String,
    @field:SerializedName("departureDate")
    var departureDate: String,
    @Transient
    var forceUpdate: Boolean = true,
    @Transient
    val connectedId: String,
)
