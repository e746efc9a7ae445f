/*
 * Pairs a device token with the trips to register.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * deviceType defaults to "android"; the other fields default to null.
 */
data class RegisterTripRequest(
    @field:SerializedName("deviceToken")
    val deviceToken: String? = null,

    @field:SerializedName("deviceType")
    val deviceType: String = "android",

    @field:SerializedName("trips")
    val trips: ArrayList<Trips>? = null
)
