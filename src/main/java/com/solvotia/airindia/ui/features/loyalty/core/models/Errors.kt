package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/** One error of a failed PNR look-up. */
data class Errors(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
)

/** The "fields" part of a failed PNR look-up: when the upgrade opens for a flight too far off. */
class Field(
    @SerializedName("upgradeEligibilityTime") val upgradeEligibilityTime: String? = null,
)
