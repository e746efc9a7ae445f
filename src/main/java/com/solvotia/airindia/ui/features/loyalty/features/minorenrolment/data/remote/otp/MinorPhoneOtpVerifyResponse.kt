/*
 * Holds the Gson-parsed reply to a minor's phone OTP check; every field is nullable, so a missing
 * JSON key reads as null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorPhoneOtpVerifyResponse(
    @SerializedName("code")   val code: String?,
    @SerializedName("message")val message: String?,
    @SerializedName("phoneToken")val phoneToken: String?,
    @SerializedName("detail") val detail: String?
)
