package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Sends a Preference under "preferences", not the Preferences type used in responses.
 */
data class LoyaltyUserPreferenceUpdateRequest(
    @JsonName("preferences") val preferences: Preference? = null
)
