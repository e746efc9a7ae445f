/*
 * Maps the JSON "data" array onto loyaltyTripDataList as LoyaltyTripData entries.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

data class ResponsePayload(
    @SerializedName("data") val loyaltyTripDataList: ArrayList<LoyaltyTripData>? = null
)
