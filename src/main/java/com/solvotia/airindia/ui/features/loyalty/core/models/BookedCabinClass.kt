package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * code is mutable and nullable; BookedCabinClass() leaves it unset.
 */
data class BookedCabinClass (
    @JsonName("code")
    var code:String? = null
)
