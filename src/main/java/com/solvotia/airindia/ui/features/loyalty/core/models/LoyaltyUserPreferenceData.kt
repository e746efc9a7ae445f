/*
 * Wraps the preferences object found under a response's data key; it may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyUserPreferenceData(
    @SerializedName("preferences") val preferences: Preferences? = null
)
