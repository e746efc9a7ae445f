package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null icon leaves WeatherData.icon null too.
 */
data class Meta(
    @b_2("icon")
    val icon: String? = null
)
