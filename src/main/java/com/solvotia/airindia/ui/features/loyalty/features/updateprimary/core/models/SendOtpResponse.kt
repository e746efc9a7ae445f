package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must treat an absent key as null rather than a default.
 */
data class SendOtpResponse(
    @b_2("status")
    val status: String?,
    @b_2("rowKey")
    val rowKey: String?,
    @b_2("remainingOTP")
    val remainingOTP: Int?,
    @b_2("transactionToken")
    val transactionToken: String?,
    @b_2("isEmailOtpscreen")
    val isEmailOtpScreen: Boolean?,
    @b_2("code")
    val code: String?,
    @b_2("message")
    val message: String?,
)
