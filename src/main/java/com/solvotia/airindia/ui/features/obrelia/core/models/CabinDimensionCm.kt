/*
 * Gson maps a JSON object of cabin-bag centimetre measures onto this class.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Values stay strings; a missing key leaves null.
 */
data class CabinDimensionCm(
    @SerializedName("height") val height: String? = null,
    @SerializedName("length") val length: String? = null,
    @SerializedName("total") val total: String? = null,
    @SerializedName("width") val width: String? = null

)
