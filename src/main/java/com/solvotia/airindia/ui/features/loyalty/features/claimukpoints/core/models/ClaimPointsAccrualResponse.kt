/*
 * Gson-mapped reply to a points accrual call, holding a status code, status, message, error flag
 * and a string payload.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null instead
 * of failing.
 */
data class ClaimPointsAccrualResponse(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("hasError")
    val hasError: Boolean? = null,

    @SerializedName("data")
    val data: String? = null,
)
