package com.solvotia.airindia.ui.features.loyalty.core.models

import json.JsonName

/**
 * Wraps the "preferences" object, which stays null when the key is absent.
 */
data class LoyaltyUserPreferenceData(
    @JsonName("preferences") val preferences: Preferences? = null
)
