package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only flight defaults to an empty Flight rather than null; the string fields default to null.
 */
data class FareInfos(
    @field:JsonName("fareClass")
    val fareClass: String? = null,

    @field:JsonName("fareFamilyCode")
    val fareFamilyCode: String? = null,

    @field:JsonName("couponStatus")
    val couponStatus: String? = null,

    @field:JsonName("flight")
    val flight: Flight? = Flight()

)
