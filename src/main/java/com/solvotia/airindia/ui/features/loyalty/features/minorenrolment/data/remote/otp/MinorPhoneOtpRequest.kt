/*
 * Request body for a phone OTP; the property mobile is sent as "phoneNumber", and its keys are
 * camelCase, unlike the email request's "flow_type".
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp

import com.google.gson.annotations.SerializedName

data class MinorPhoneOtpRequest(
    @SerializedName("phoneNumber") val mobile: String? = null,
    @SerializedName("countryCallingCode") val countryCallingCode: String? = null,
    @SerializedName("flowType") val flowType: String? = "minor"
)
