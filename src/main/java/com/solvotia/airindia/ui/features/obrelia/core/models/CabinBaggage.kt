package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parts default to null, so readers must handle either being absent.
 */
data class CabinBaggage(

    @field:b_2("dimension")
    val dimension: CabinDimension? = null,
    @field:b_2("quantity")
    val quantity: CabinQuantity? = null
)
