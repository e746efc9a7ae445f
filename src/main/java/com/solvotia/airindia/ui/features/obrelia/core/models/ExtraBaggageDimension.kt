/*
 * Gson reads the extra baggage dimension from JSON into this model, with one optional object under
 * the "cm" key and one under the "in" key.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The key "in" is a Kotlin keyword, so the property is named inX and SerializedName keeps the JSON
 * name.
 */
data class ExtraBaggageDimension(
    @field:SerializedName("cm")
    val cm: ExtraBaggageDimensionCm? = null,

    @field:SerializedName("in")
    val inX: ExtraBaggageDimensionIn? = null
)
