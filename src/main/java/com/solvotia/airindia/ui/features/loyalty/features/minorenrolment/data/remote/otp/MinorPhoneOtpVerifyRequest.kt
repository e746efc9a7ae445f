/*
 * Request body for verifying a phone OTP; the Kotlin property state is sent under the JSON key
 * "flowType" and defaults to "minor".
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorPhoneOtpVerifyRequest(
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("rowKey") val rowKey: String? = null,
    @SerializedName("flowType") val state: String = "minor"
)
