/*
 * Fare class, fare family and coupon status for one flight, read by Gson from matching JSON keys.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Only flight defaults to an object rather than null.
 */
data class FareInfos(
    @field:SerializedName("fareClass")
    val fareClass: String? = null,

    @field:SerializedName("fareFamilyCode")
    val fareFamilyCode: String? = null,

    @field:SerializedName("couponStatus")
    val couponStatus: String? = null,

    @field:SerializedName("flight")
    val flight: Flight? = Flight()

)
