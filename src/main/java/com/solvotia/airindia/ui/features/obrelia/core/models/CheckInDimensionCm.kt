/*
 * Holds only the centimetre total from JSON, as a nullable string.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckInDimensionCm(
    @SerializedName("total") val total: String? = null
)
