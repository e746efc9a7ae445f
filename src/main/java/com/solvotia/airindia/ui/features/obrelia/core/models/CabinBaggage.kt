/*
 * Cabin baggage allowance read by Gson from the JSON keys dimension and quantity; either stays
 * null when missing.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CabinBaggage(

    @field:SerializedName("dimension")
    val dimension: CabinDimension? = null,
    @field:SerializedName("quantity")
    val quantity: CabinQuantity? = null
)
