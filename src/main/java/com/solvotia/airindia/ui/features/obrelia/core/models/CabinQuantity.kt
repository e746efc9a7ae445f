package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key "quantity" is read into the property named piece.
 */
data class CabinQuantity(
    @JsonName("kg") val kg: CabinQuantityKg? = null,
    @JsonName("lb") val lb: CabinQuantityLb? = null,
    @JsonName("quantity") val piece: CabinQuantityPiece? = null
)
