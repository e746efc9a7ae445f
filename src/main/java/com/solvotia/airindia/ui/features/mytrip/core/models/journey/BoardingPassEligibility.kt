package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Represents the boarding pass eligibility for a journey.
 *
 * @property status The current boarding pass eligibility status.
 * @property reasons An optional list of reasons explaining the given status.
 */
data class BoardingPassEligibility(

    @b_2("status")
    val status: String? = null,

    @b_2("reasons")
    val reasons: ArrayList<String>? = null
)
