package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * Only lastUpdatedOn has no default, so every constructor call must pass it, even as null.
 */
data class WeatherData(
    val id: Int = 0,
    val airportCode: String? = null,
    val chanceOfRain: Int? = null,
    val date: String? = null,
    val hour: String? = null,
    val humidity: Int? = null,
    val icon: String? = null,
    val precipitationIn: Float? = null,
    val precipitationMm: Float? = null,
    val temperatureCelsius: Double? = null,
    val temperatureFahrenheit: Double? = null,
    val lastUpdatedOn: String?
)
