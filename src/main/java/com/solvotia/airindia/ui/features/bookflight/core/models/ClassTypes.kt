/*
 * Holds the codes Gson reads for a class type; each field stays null when its JSON key is missing.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassTypes(
    @SerializedName("cffCode") val cffCode: String? = null,
    @SerializedName("classValue") val classValue: String? = null,
    @SerializedName("corporateCode") val corporateCode: String? = null
)
