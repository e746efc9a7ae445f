package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * marketing defaults to null, so every reader must handle its absence.
 */
data class Preference(
    @field:b_2("marketing")
    val marketing: MarketingData? = null
)
