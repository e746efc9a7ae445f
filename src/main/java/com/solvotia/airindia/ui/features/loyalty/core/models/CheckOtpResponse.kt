/*
 * Holds the result of an OTP check, with each property mapped to its snake_case JSON key through
 * SerializedName.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CheckOtpResponse(
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("otp_required") val otpRequired: Boolean? = null,
    @field:SerializedName("transaction_status") val transactionStatus: String? = null,
    @field:SerializedName("is_redemption_blocked") val isRedemptionBlocked: Boolean? = true
)
