/*
 * Holds the forecast's "icon" string, which toWeatherData copies into WeatherData.icon. It is null
 * when absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("icon")
    val icon: String? = null
)
