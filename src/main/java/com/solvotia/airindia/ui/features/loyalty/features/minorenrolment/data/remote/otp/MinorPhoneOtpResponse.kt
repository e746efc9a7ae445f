package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Same keys as the email response; all nullable, and count is text.
 */
data class MinorPhoneOtpResponse(
    @JsonName("message") val message: String?,
    @JsonName("rowKey") val rowKey: String?,
    @JsonName("count") val count: String?,
    @JsonName("code") val code: String?
)
