package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Weight and piece allowances can coexist. All three default to null.
 */
data class FfpAllowance(
    @field:b_2("kg")
    val kg: FfpAllowanceKg? = null,

    @field:b_2("lb")
    val lb: FfpAllowanceLb? = null,

    @field:b_2("piece")
    val piece: FfpAllowancePiece? = null
)
