/*
 * Groups cabin allowance by kilograms, pounds and pieces; the JSON key quantity fills the piece
 * property.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CabinQuantity(
    @SerializedName("kg") val kg: CabinQuantityKg? = null,
    @SerializedName("lb") val lb: CabinQuantityLb? = null,
    @SerializedName("quantity") val piece: CabinQuantityPiece? = null
)
