package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pounds are held separately here, not derived from the kilogram value.
 */
data class FfpAllowanceLb(
    @field:b_2("value")
    val value: String? = null
)
