package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Same shape as CabinDimensionCm; values are kept as unparsed strings.
 */
data class CabinDimensionIn(
    @JsonName("height") val height: String? = null,
    @JsonName("length") val length: String? = null,
    @JsonName("total") val total: String? = null,
    @JsonName("width") val width: String? = null
)
