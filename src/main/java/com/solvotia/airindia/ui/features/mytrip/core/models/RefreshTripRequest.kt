package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * pnr is written under the key "recLoc"; lastName carries no JsonName annotation.
 */
data class RefreshTripRequest(
    @field:JsonName("recLoc")
    var pnr: String? = null,
    var lastName: String? = null
)
