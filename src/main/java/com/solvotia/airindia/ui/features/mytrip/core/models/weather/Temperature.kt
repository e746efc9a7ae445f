/*
 * Carries one temperature in both Celsius and Fahrenheit, either of which is null when absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName

data class Temperature(
    @SerializedName("celsius")
    val celsius: Double? = null,
    @SerializedName("fahrenheit")
    val fahrenheit: Double? = null
)
