/*
 * Holds one pnr and lastName pair, and either may be null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

data class LoyaltyTripData(
    @SerializedName("pnr") val pnr: String? = null,
    @SerializedName("lastName") val lastName: String? = null
)
