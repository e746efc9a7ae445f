package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are nullable, so an entry may lack pnr or lastName.
 */
data class LoyaltyTripData(
    @JsonName("pnr") val pnr: String? = null,
    @JsonName("lastName") val lastName: String? = null
)
