package com.solvotia.airindia.ui.features.loyalty.core.models

import json.JsonName

/**
 * Sends a Preference under "preferences", not the Preferences type used in responses.
 */
data class LoyaltyUserPreferenceUpdateRequest(
    @JsonName("preferences") val preferences: Preference? = null
)
