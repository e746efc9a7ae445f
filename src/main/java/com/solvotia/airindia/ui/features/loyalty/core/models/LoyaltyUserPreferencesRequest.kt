/*
 * Request body whose only JSON key is ffn, which may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyUserPreferencesRequest(
    @SerializedName("ffn") val ffn: String? = null
)
