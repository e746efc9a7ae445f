/*
 * Pairs an image resource id with one caption string for a slider entry.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class MarqueeSliderItem(
    val imageResOne: Int,
    val textOne: String
)
