package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Reads the JSON key "data". The annotation, not the property name, sets that key.
 */
data class ResponsePayload(
    @JsonName("data") val loyaltyTripDataList: ArrayList<LoyaltyTripData>? = null
)
