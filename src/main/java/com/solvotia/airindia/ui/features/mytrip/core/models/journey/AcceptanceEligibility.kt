package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * Represents the acceptance eligibility information for a journey.
 *
 * @property status The current acceptance eligibility status.
 * @property eligibilityWindow The eligibility time window.
 * @property reasons An optional list of reasons explaining the given status.
 */
data class AcceptanceEligibility(

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("eligibilityWindow")
    val eligibilityWindow: EligibilityWindow? = null,

    @SerializedName("reasons")
    val reasons: ArrayList<String>? = null
)
