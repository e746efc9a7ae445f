/*
 * Mirrors the centimetre cabin-size class for inch measures; Gson leaves any absent key's string
 * null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CabinDimensionIn(
    @SerializedName("height") val height: String? = null,
    @SerializedName("length") val length: String? = null,
    @SerializedName("total") val total: String? = null,
    @SerializedName("width") val width: String? = null
)
