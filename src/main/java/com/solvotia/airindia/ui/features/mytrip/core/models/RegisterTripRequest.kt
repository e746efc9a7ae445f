package com.solvotia.airindia.ui.features.mytrip.core.models

import json.JsonName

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
