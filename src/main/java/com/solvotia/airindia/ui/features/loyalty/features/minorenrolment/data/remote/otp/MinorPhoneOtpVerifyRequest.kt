package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The property named state is written under the JSON key "flowType".
 */
data class MinorPhoneOtpVerifyRequest(
    @JsonName("otp") val otp: String? = null,
    @JsonName("rowKey") val rowKey: String? = null,
    @JsonName("flowType") val state: String = "minor"
)
