package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both bounds are unparsed strings, and either one may be null.
 */
data class EligibilityWindow(
    @b_2("closingDateTime") val closingDateTime: String? = null,
    @b_2("openingDateTime") val openingDateTime: String? = null
)
