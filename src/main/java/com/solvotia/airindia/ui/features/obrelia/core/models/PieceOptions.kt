/*
 * Carries two availability flags that Gson reads from JSON keys of exactly these names.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was absent, which is distinct from false.
 */
data class PieceOptions(
    @field:SerializedName("isHPBAGAvailable") val isHPBAGAvailable: Boolean? = null,
    @field:SerializedName("isPBAGAvailable") val isPBAGAvailable: Boolean? = null
)
