package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * pnr is written under the key "recLoc"; lastName carries no SerializedName annotation.
 */
data class RefreshTripRequest(
    @field:SerializedName("recLoc")
    var pnr: String? = null,
    var lastName: String? = null
)
