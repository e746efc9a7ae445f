package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is an unparsed string and stays null when its JSON key is absent.
 */
data class CabinDimensionCm(
    @JsonName("height") val height: String? = null,
    @JsonName("length") val length: String? = null,
    @JsonName("total") val total: String? = null,
    @JsonName("width") val width: String? = null

)
