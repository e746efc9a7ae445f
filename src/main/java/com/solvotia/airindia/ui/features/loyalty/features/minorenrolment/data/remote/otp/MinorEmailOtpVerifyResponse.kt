package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The key is continue_token; every field here can be null.
 */
data class MinorEmailOtpVerifyResponse(
    @JsonName("code") val code: String?,
    @JsonName("message") val message: String?,
    @JsonName("continue_token") val continueToken: String?
)
