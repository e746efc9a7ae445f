package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * kg, lb and piece are independent; any, all or none may be null.
 */
data class CheckInQuantity(

    @field:JsonName("kg")
	val kg: CheckInQuantityKg? = null,

    @field:JsonName("lb")
	val lb: CheckInQuantityLb? = null,

    @field:JsonName("piece")
	val piece: CheckInQuantityPiece? = null
)
