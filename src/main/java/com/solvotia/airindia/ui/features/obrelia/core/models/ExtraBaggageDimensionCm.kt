/*
 * Holds the "total" value under the "cm" key as raw text.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves total null when the key is missing, and no number is parsed here.
 */
data class ExtraBaggageDimensionCm(
    @field:SerializedName("total")
    val total: String? = null
)
