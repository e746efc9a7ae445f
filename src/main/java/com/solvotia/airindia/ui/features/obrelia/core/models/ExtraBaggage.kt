/*
 * Pairs an extra-baggage dimension with a quantity; both are nullable and mapped from JSON by
 * Gson.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ExtraBaggage(
    @SerializedName("dimension")
    val dimension: ExtraBaggageDimension? = null,
    @SerializedName("quantity")
    val quantity: ExtraBaggageQuantity? = null,
)
