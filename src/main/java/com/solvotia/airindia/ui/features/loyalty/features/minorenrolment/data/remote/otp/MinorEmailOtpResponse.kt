package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, and count is read as text.
 */
data class MinorEmailOtpResponse(
    @JsonName("message") val message: String?,
    @JsonName("rowKey") val rowKey: String?,
    @JsonName("count") val count: String?,
    @JsonName("code") val code: String?
)
