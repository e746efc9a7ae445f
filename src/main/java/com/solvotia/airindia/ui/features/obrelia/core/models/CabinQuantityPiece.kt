package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equality compares references.
 */
class CabinQuantityPiece {
    // Filled in by the JSON deserializer; read-only for callers
    @field:SerializedName("value")
    var value: String? = null
        private set
}
