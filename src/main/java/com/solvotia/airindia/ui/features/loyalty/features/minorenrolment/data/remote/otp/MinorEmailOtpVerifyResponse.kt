/*
 * Gson-mapped reply to email OTP verification; all three fields are nullable strings, and the JSON
 * key continue_token maps to continueToken.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorEmailOtpVerifyResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("continue_token") val continueToken: String?
)
