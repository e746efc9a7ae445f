/*
 * Top-level reply to a personalized trip request: code, message and status strings, plus trip data
 * that Gson reads from the JSON key customTripData into payload.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class PersonalizedTripResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("customTripData")
    val payload: CustomTripData? = null,
)
