/*
 * Reply envelope that Gson fills with status fields and the data payload; every field defaults to
 * null, and hasError arrives as a string, not a boolean.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyUserPreferenceResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("data") val data: LoyaltyUserPreferenceData? = null,
    @SerializedName("hasError") val hasError: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null
)
