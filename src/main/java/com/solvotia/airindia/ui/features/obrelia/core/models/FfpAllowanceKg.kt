/*
 * Holds the "value" under the "kg" key of the FFP allowance as text.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The value is null when the key is missing from the JSON.
 */
data class FfpAllowanceKg(
    @field:SerializedName("value")
    val value: String? = null
)
