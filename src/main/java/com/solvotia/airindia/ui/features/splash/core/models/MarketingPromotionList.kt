/*
 * Maps the JSON "items" array to the promotion item list, or null when missing.
 */
package com.solvotia.airindia.ui.features.splash.core.models

import com.google.gson.annotations.SerializedName

data class MarketingPromotionList(
    @SerializedName("items")
    val items: List<MarketingPromotionItemsList>? = null,
)
