/*
 * Describes checked baggage for one passenger type as dimension and quantity objects, all
 * nullable, so absent JSON keys stay null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckedInBaggage(

    @field:SerializedName("dimension")
	val dimension: CheckInDimension? = null,

    @field:SerializedName("passengerType")
	val passengerType: String? = null,

    @field:SerializedName("quantity")
	val quantity: CheckInQuantity? = null
)
