/*
 * Retrofit endpoint that fetches a weather forecast for an airport code at a given date and hour,
 * all sent as string query parameters.
 */
package app.trip.api

import com.solvotia.airindia.ui.features.mytrip.core.models.weather.ForecastWeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    @GET("weather/v1/forecast")
    suspend fun getForecast(
        @Query("airportCode") airportCode: String,
        @Query("date") date: String,
        @Query("hour") hour: String
    ): ForecastWeatherResponse
}
