/*
 * Flattens a forecast response into WeatherData by lifting the nested icon, precipitation and
 * temperature values to top-level fields, and stamps the time of conversion.
 */
@file:JvmName("ForecastWeatherResponseKt")

package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData

fun ForecastWeatherResponse.toWeatherData(date: String, hour: String, airportCode: String): WeatherData {
    // The timestamp is taken when the conversion runs, not from the response, so it records when
    // this data was built.
    val currentDateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
    // airportCode, date and hour come from the arguments, so the response's own fields of those
    // names are ignored. Safe calls turn a missing nested object into null values.
    return WeatherData(
        airportCode = airportCode,
        chanceOfRain = this.chanceOfRain,
        date = date,
        hour = hour,
        humidity = this.humidity,
        icon = this.meta?.icon,
        precipitationIn = this.precepitation?.inch,
        precipitationMm = this.precepitation?.mm,
        temperatureCelsius = this.temperature?.celsius,
        temperatureFahrenheit = this.temperature?.fahrenheit,
        lastUpdatedOn = currentDateTime
    )
}
