/*
 * Request body for verifying an email OTP; the mode is sent under the JSON key "state" and
 * defaults to "minor".
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorEmailOtpVerifyRequest(
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("rowKey") val rowKey: String? = null,
    @SerializedName("state") val state: String = "minor"
)
