/*
 * Gson reads the extra baggage quantity into this model, with an optional "kg" object and an
 * optional "lb" object, either of which may be null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ExtraBaggageQuantity(
    @field:SerializedName("kg")
    val kg: ExtraBaggageQuantityKg? = null,

    @field:SerializedName("lb")
    val lb: ExtraBaggageQuantityLb? = null
)
