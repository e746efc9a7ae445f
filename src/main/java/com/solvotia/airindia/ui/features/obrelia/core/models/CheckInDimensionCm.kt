package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the total is read, unlike the cabin dimensions, which also carry each side.
 */
data class CheckInDimensionCm(
    @JsonName("total") val total: String? = null
)
