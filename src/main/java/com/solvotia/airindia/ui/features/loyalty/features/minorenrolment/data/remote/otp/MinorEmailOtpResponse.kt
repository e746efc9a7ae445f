/*
 * Gson-mapped reply to an email OTP request, with every field a nullable string that callers must
 * check.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

/**
 * count arrives as a string, not a number.
 */
data class MinorEmailOtpResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("rowKey") val rowKey: String?,
    @SerializedName("count") val count: String?,
    @SerializedName("code") val code: String?
)
