/*
 * Request body for an email OTP, serialized by Gson; flow_type is "minor" unless the caller
 * overrides it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorEmailOtpRequest(
    @SerializedName("email") val email: String? = null,
    @SerializedName("flow_type") val flowType: String = "minor"
)
