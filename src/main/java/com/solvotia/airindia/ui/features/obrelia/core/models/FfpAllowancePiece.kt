/*
 * Holds the "value" under the "piece" key of the FFP allowance as text.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The value stays a String, so it has to be parsed before any count is used.
 */
data class FfpAllowancePiece(
    @field:SerializedName("value")
    val value: String? = null
)
