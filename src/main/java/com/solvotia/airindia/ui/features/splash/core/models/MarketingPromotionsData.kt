/*
 * Root of the promotions response, wrapping Data, which wraps MarketingPromotionList and its
 * items.
 */
package com.solvotia.airindia.ui.features.splash.core.models

data class MarketingPromotionsData(
    val data: Data? = null,
)
