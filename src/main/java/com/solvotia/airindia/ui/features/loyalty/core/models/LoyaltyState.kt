package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only id is required; countryCode reads JSON "country" and stateName reads "name".
 */
data class LoyaltyState(
    @JsonName("id") val id: String,
    @JsonName("country") val countryCode: String? = null,
    @JsonName("stateCode") val stateCode: String? = null,
    @JsonName("name") val stateName: String? = null
)
