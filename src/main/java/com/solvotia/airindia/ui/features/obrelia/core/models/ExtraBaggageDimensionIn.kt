/*
 * Holds the "total" value under the "in" key as raw text.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ExtraBaggageDimensionIn(
    @field:SerializedName("total")
    val total: String? = null
)
