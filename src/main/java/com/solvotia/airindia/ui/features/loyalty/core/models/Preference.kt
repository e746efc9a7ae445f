/*
 * Gson model that wraps an optional "marketing" object of type MarketingData.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Preference(
    @field:SerializedName("marketing")
    val marketing: MarketingData? = null
)
