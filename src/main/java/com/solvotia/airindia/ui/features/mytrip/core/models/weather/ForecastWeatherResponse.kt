/*
 * Gson-mapped weather forecast for one airport and hour, with optional nested meta, precipitation
 * and temperature objects. Every field binds to the key named in its annotation and is nullable,
 * so a missing key leaves null. toWeatherData copies these values into WeatherData.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName

data class ForecastWeatherResponse(
    @SerializedName("airportCode")
    val airportCode: String? = null,
    @SerializedName("chanceOfRain")
    val chanceOfRain: Int? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("hour")
    val hour: String? = null,
    @SerializedName("humidity")
    val humidity: Int? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("precepitation")
    val precepitation: Precepitation? = null,
    @SerializedName("temperature")
    val temperature: Temperature? = null
)
