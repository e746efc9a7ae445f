/*
 * Gson-mapped model of three required strings (ticket number, token and tier), each written under
 * the same JSON key.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.google.gson.annotations.SerializedName

data class ClaimPointsAccrual(
    @SerializedName("ticketNumber")
    val ticketNumber: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("tier")
    val tier: String,
)
