package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Value stays a String, so callers parse it and handle null.
 */
data class FfpAllowanceKg(
    @field:b_2("value")
    val value: String? = null
)
