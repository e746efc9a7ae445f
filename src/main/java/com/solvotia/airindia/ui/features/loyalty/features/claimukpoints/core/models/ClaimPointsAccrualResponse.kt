package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so hasError may be neither true nor false.
 */
data class ClaimPointsAccrualResponse(

    @b_2("code")
    val code: String? = null,

    @b_2("status")
    val status: String? = null,

    @b_2("message")
    val message: String? = null,

    @b_2("hasError")
    val hasError: Boolean? = null,

    @b_2("data")
    val data: String? = null,
)
