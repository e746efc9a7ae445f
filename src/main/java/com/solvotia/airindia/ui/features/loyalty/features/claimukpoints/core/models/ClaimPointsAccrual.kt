package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is required: none is nullable or has a default.
 */
data class ClaimPointsAccrual(
    @b_2("ticketNumber")
    val ticketNumber: String,

    @b_2("token")
    val token: String,

    @b_2("tier")
    val tier: String,
)
