package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Total is kept as a String, so callers must parse it and handle null.
 */
data class ExtraBaggageDimensionCm(
    @field:b_2("total")
    val total: String? = null
)
