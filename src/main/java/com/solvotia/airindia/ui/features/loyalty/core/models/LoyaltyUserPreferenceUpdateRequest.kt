/*
 * Body for a preference update; its single preferences key holds a Preference and may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyUserPreferenceUpdateRequest(
    @SerializedName("preferences") val preferences: Preference? = null
)
