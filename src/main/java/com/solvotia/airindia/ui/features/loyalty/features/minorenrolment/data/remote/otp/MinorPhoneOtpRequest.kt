package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The mobile property goes out as "phoneNumber"; these keys are camelCase.
 */
data class MinorPhoneOtpRequest(
    @JsonName("phoneNumber") val mobile: String? = null,
    @JsonName("countryCallingCode") val countryCallingCode: String? = null,
    @JsonName("flowType") val flowType: String? = "minor"
)
