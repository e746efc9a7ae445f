package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the same status, code and message keys as SendOtpResponse, all nullable.
 */
data class ValidateOtpResponse(
    @b_2("status")
    val status: String?,
    @b_2("code")
    val code: String?,
    @b_2("message")
    val message: String?,
)
