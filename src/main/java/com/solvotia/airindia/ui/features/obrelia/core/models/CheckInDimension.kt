package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key "in" maps to inch because in is a Kotlin keyword.
 */
data class CheckInDimension(
    @JsonName("cm") val cm: CheckInDimensionCm? = null,
    @JsonName("in") val inch: CheckInDimensionIn? = null
)
