package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keys are snake_case here; flowType defaults to "minor" when not set.
 */
data class MinorEmailOtpRequest(
    @JsonName("email") val email: String? = null,
    @JsonName("flow_type") val flowType: String = "minor"
)
