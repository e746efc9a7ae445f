package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * passengerType is an unchecked free string; every field defaults to null when absent.
 */
data class CheckedInBaggage(

    @field:JsonName("dimension")
	val dimension: CheckInDimension? = null,

    @field:JsonName("passengerType")
	val passengerType: String? = null,

    @field:JsonName("quantity")
	val quantity: CheckInQuantity? = null
)
