package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Represents the acceptance eligibility information for a journey.
 *
 * @property status The current acceptance eligibility status.
 * @property eligibilityWindow The eligibility time window.
 * @property reasons An optional list of reasons explaining the given status.
 */
data class AcceptanceEligibility(

    @b_2("status")
    val status: String? = null,

    @b_2("eligibilityWindow")
    val eligibilityWindow: EligibilityWindow? = null,

    @b_2("reasons")
    val reasons: ArrayList<String>? = null
)
