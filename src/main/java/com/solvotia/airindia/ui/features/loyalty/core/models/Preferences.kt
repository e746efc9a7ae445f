package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike Preference, this holds Marketing rather than MarketingData, so the two types differ.
 */
data class Preferences(
    @field:b_2("marketing")
    val marketing: Marketing? = null
)
