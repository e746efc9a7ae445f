/*
 * Top-level eligibility request pairing a membership id with its payload data.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class EligibilityRequestModel (
    val membershipId : String? = null,
    val data :EligibilityRequestData? = null
)
