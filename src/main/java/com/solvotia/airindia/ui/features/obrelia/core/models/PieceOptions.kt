package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each flag stays null when unset, which is distinct from false.
 */
data class PieceOptions(
    @field:JsonName("isHPBAGAvailable") val isHPBAGAvailable: Boolean? = null,
    @field:JsonName("isPBAGAvailable") val isPBAGAvailable: Boolean? = null
)
