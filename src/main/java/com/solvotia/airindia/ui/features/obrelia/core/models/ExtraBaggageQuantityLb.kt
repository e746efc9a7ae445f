package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same as the kilogram holder. Parse the value before any arithmetic or conversion.
 */
data class ExtraBaggageQuantityLb(
    @field:b_2("value")
    val value: String? = null
)
