package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import json.JsonName

/**
 * The mobile property goes out as "phoneNumber"; these keys are camelCase.
 */
data class MinorPhoneOtpRequest(
    @JsonName("phoneNumber") val mobile: String? = null,
    @JsonName("countryCallingCode") val countryCallingCode: String? = null,
    @JsonName("flowType") val flowType: String? = "minor"
)
