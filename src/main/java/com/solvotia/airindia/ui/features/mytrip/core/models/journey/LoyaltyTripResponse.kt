/*
 * Gson envelope for a loyalty trip reply: status fields sit beside a responsePayload that holds
 * the trips.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * hasError is a nullable Boolean, so a missing key leaves null, not false.
 */
data class LoyaltyTripResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("extendedMessage") val extendedMessage: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("hasError") val hasError: Boolean? = null,
    @SerializedName("responsePayload") val responsePayload: ResponsePayload? = null
)
