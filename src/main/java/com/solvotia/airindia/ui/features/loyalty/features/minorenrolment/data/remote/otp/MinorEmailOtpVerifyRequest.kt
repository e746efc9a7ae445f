package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The "minor" default goes out under the JSON key "state".
 */
data class MinorEmailOtpVerifyRequest(
    @JsonName("otp") val otp: String? = null,
    @JsonName("rowKey") val rowKey: String? = null,
    @JsonName("state") val state: String = "minor"
)
