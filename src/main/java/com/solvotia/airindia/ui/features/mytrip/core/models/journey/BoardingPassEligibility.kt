package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * Represents the boarding pass eligibility for a journey.
 *
 * @property status The current boarding pass eligibility status.
 * @property reasons An optional list of reasons explaining the given status.
 */
data class BoardingPassEligibility(

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("reasons")
    val reasons: ArrayList<String>? = null
)
