/*
 * Gson reads the FFP allowance into this model, with three optional objects under the "kg", "lb"
 * and "piece" keys, and any of them may be null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The objects are independent of one another, so code reading this model must check each one for
 * null.
 */
data class FfpAllowance(
    @field:SerializedName("kg")
    val kg: FfpAllowanceKg? = null,

    @field:SerializedName("lb")
    val lb: FfpAllowanceLb? = null,

    @field:SerializedName("piece")
    val piece: FfpAllowancePiece? = null
)
