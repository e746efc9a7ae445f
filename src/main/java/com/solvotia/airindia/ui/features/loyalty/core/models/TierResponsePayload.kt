package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a bare constructor call yields a payload with all values unset.
 */
data class TierResponsePayload(
    @b_2("origin")
    val origin: String? = null,
    @b_2("destination")
    val destination: String? = null,
    @b_2("classType")
    val classType: String? = null,
    @b_2("journeyType")
    val journeyType: String? = null,
    @b_2("carrierCode")
    val carrierCode: String? = null,
    @b_2("tierLevel")
    val tierLevel: String? = null,
    @b_2("points")
    val points: Points? = null
)
