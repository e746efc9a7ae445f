package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * hasError is typed as a String, not a Boolean, and every field may be null.
 */
data class LoyaltyUserPreferenceResponse(
    @JsonName("code") val code: String? = null,
    @JsonName("data") val data: LoyaltyUserPreferenceData? = null,
    @JsonName("hasError") val hasError: String? = null,
    @JsonName("message") val message: String? = null,
    @JsonName("status") val status: String? = null
)
