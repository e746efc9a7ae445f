package com.solvotia.airindia.ui.features.splash.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key is "items"; a missing list stays null, not empty.
 */
data class MarketingPromotionList(
    @JsonName("items")
    val items: List<MarketingPromotionItemsList>? = null,
)
