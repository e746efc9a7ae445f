/*
 * Holds the "value" under the "kg" key, kept as a String.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The value stays null if the key is absent, and callers must parse it themselves.
 */
data class ExtraBaggageQuantityKg(
    @field:SerializedName("value")
    val value: String? = null
)
