package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Dimension and quantity are each optional and default to null.
 */
data class ExtraBaggage(
    @b_2("dimension")
    val dimension: ExtraBaggageDimension? = null,
    @b_2("quantity")
    val quantity: ExtraBaggageQuantity? = null,
)
