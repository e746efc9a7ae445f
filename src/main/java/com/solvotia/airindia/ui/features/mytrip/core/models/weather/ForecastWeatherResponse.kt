package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable; toWeatherData passes missing values on as null, not zero.
 */
data class ForecastWeatherResponse(
    @b_2("airportCode")
    val airportCode: String? = null,
    @b_2("chanceOfRain")
    val chanceOfRain: Int? = null,
    @b_2("date")
    val date: String? = null,
    @b_2("hour")
    val hour: String? = null,
    @b_2("humidity")
    val humidity: Int? = null,
    @b_2("meta")
    val meta: Meta? = null,
    @b_2("precepitation")
    val precepitation: Precepitation? = null,
    @b_2("temperature")
    val temperature: Temperature? = null
)
