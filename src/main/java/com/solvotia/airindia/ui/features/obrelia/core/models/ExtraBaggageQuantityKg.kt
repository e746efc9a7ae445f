package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Value is a String, not a number, and stays null when absent.
 */
data class ExtraBaggageQuantityKg(
    @field:b_2("value")
    val value: String? = null
)
