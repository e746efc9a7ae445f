package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Either unit may be absent from the payload, so both default to null.
 */
data class Temperature(
    @JsonName("celsius")
    val celsius: Double? = null,
    @JsonName("fahrenheit")
    val fahrenheit: Double? = null
)
