package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request

import com.google.gson.annotations.SerializedName as JsonName
import kotlin.jvm.Transient

/**
 * forceUpdate and connectedId are JVM-transient, so serializers that honor transient leave them
 * out; forceUpdate defaults to true.
 */
data class GetBagTagDetailsRequest(
    @field:JsonName("tagNumber")
    var tagNumber: String,
    @field:JsonName("carrierCode")
    var carrierCode: String,
    @field:JsonName("flightNumber")
    var flightNumber: String,
    @field:JsonName("departureDate")
    var departureDate: String,
    @Transient
    var forceUpdate: Boolean = true,
    @Transient
    val connectedId: String,
)
