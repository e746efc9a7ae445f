package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * deviceType is non-null and defaults to "android", so callers need not set it.
 */
data class RegisterTripRequest(
    @field:JsonName("deviceToken")
    val deviceToken: String? = null,

    @field:JsonName("deviceType")
    val deviceType: String = "android",

    @field:JsonName("trips")
    val trips: ArrayList<Trips>? = null
)
