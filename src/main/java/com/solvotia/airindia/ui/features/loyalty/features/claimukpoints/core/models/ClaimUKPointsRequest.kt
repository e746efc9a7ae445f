/*
 * Gson-mapped request pairing a ticket number with a created date.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.google.gson.annotations.SerializedName

data class ClaimUKPointsRequest(
    @SerializedName("ticketNumber")
    val ticketNumber: String,

    @SerializedName("createdDate")
    val createdDate: String,
)
