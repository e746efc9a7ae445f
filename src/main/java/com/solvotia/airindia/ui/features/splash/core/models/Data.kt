/*
 * Holds the promotion list nested under the root data object; null when absent.
 */
package com.solvotia.airindia.ui.features.splash.core.models

data class Data(
    val marketingPromotionList: MarketingPromotionList? = null,
)
