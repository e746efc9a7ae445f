/*
 * Gson-mapped reply to a phone OTP request, with the same four nullable string fields and JSON
 * keys as the email OTP reply.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorPhoneOtpResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("rowKey") val rowKey: String?,
    @SerializedName("count") val count: String?,
    @SerializedName("code") val code: String?
)
