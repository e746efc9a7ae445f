package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as JsonName

/**
 * hasError is a nullable Boolean, so null must be handled apart from false. responsePayload may
 * also be null.
 */
data class LoyaltyTripResponse(
    @JsonName("code") val code: String? = null,
    @JsonName("message") val message: String? = null,
    @JsonName("extendedMessage") val extendedMessage: String? = null,
    @JsonName("status") val status: String? = null,
    @JsonName("hasError") val hasError: Boolean? = null,
    @JsonName("responsePayload") val responsePayload: ResponsePayload? = null
)
