/*
 * Gson model of a window given by opening and closing date-times.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * Both values stay raw strings and are never parsed here.
 */
data class EligibilityWindow(
    @SerializedName("closingDateTime") val closingDateTime: String? = null,
    @SerializedName("openingDateTime") val openingDateTime: String? = null
)
