package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * createdDate is a plain String; no date format is enforced here.
 */
data class ClaimUKPointsRequest(
    @b_2("ticketNumber")
    val ticketNumber: String,

    @b_2("createdDate")
    val createdDate: String,
)
