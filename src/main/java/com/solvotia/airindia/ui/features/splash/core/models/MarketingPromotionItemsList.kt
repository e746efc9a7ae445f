/*
 * Describes one marketing promotion item from parsed JSON, with its call-to-action, images, active
 * flag, date window, screen tag and promo code. Every field is nullable, so missing keys leave
 * null.
 */
package com.solvotia.airindia.ui.features.splash.core.models

import androidx.compose.ui.graphics.ImageBitmap

/**
 * imageBitmap is JVM-transient, which Gson skips by default, so it stays null after parsing until
 * assigned.
 */
data class MarketingPromotionItemsList(
    val ctaText: String? = null,
    val ctaUrl: String? = null,
    val id: String? = null,
    val img: Img? = null,
    @Transient
    var imageBitmap: ImageBitmap? = null,
    val isActive: Boolean? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val mobileScreenTag: String? = null,
    val index: String? = null,
    val promoCode: String? = null
)
