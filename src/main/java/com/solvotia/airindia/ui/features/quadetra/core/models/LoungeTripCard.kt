package com.solvotia.airindia.ui.features.quadetra.core.models

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds

/**
 * bound and backgroundImageURL have no defaults and must be passed, though either may be null.
 */
data class LoungeTripCard(
    val bound: Bounds?,
    val backgroundImageURL: String?,
    var departureDate: String? = null,
    // Drawable resource id used when no background image is available
    var localImage: Int= 2131231751
)
