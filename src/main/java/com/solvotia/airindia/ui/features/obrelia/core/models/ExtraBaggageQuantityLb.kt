/*
 * Holds the "value" under the "lb" key, kept as a String.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The value stays null if the key is absent, and no conversion from kg is done.
 */
data class ExtraBaggageQuantityLb(
    @field:SerializedName("value")
    val value: String? = null
)
