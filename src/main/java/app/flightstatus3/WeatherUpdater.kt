/*
 * Fetches departure and arrival weather for each flight in flightsData and writes it into the
 * matching entries of the UI state's flightStatusUIData map. update first raises weatherLoading.
 * For each entry it starts up to two async IO fetches, awaits them, converts the results to
 * Weather values and stores them in the state's map. A final state update puts the map back and
 * clears weatherLoading.
 */
package app.flightstatus3

import kotlinx.coroutines.Dispatchers

import com.solvotia.airindia.ui.core.helper.isPastDate
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.Weather
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class WeatherUpdater(
    private val viewModel: FlightStatusViewModel,
    private val flightsData: LinkedHashMap<String, FlightStatusUIData>
) {
    suspend fun CoroutineScope.update() {
        viewModel.mutableUiState.update {
            it.copy(
                weatherLoading = true
            )
        }

        // This is the map held in the current state. Entries are changed in place here and handed
        // back to the state in the last update.
        val updatedMap = viewModel.mutableUiState.value.flightStatusUIData

        flightsData.forEach { (key, item) ->
            val depAc = item.departure?.airportCode
            val depDate = item.departureDate
            val depTime = item.departureHour
            // The fetch starts only when airport code, date and hour are all present and
            // isPastDate does not flag the date. Otherwise the deferred is null and this side's
            // weather ends up null.
            val depDeferred: Deferred<WeatherData?>? =
                if (depAc != null && depDate != null && depTime != null &&
                    !depDate.isPastDate("yyyy-MM-dd")
                ) {
                    async(Dispatchers.IO) {
                        try {
                            viewModel.flightStatusUseCase.getWeather(
                                depAc,
                                depDate,
                                depTime
                            )
                        } catch (e: Exception) {
                            // A failed fetch yields null instead of cancelling the scope, so the
                            // other side and the other flights still load.
                            e.printStackTrace(); null
                        }
                    }
                } else {
                    null
                }

            val arrAc = item.arrival?.airportCode
            val arrDate = item.arrivalDate
            val arrTime = item.arrivalHour
            val arrDeferred: Deferred<WeatherData?>? =
                if (arrAc != null && arrDate != null && arrTime != null &&
                    !arrDate.isPastDate("yyyy-MM-dd")
                ) {
                    async(Dispatchers.IO) {
                        try {
                            viewModel.flightStatusUseCase.getWeather(
                                arrAc,
                                arrDate,
                                arrTime
                            )
                        } catch (e: Exception) {
                            e.printStackTrace(); null
                        }
                    }
                } else {
                    null
                }

            // Both fetches for this entry were already started, so they run concurrently. Entries
            // still complete one after another, because each entry is awaited before the loop
            // moves on.
            val departureWeatherData = depDeferred?.await()
            val arrivalWeatherData = arrDeferred?.await()

            // Temperatures become strings, and a missing icon becomes an empty string.
            val departureWeather = departureWeatherData?.let { weatherData ->
                Weather(
                    celsius = weatherData.temperatureCelsius.toString(),
                    fahrenheit = weatherData.temperatureFahrenheit.toString(),
                    icon = weatherData.icon ?: ""
                )
            }

            val arrivalWeather = arrivalWeatherData?.let { weatherData ->
                Weather(
                    celsius = weatherData.temperatureCelsius.toString(),
                    fahrenheit = weatherData.temperatureFahrenheit.toString(),
                    icon = weatherData.icon ?: ""
                )
            }

            // Only entries already present in the current UI state get the weather
            if (updatedMap != null && updatedMap.containsKey(key)) {
                val existing = updatedMap[key]
                if (existing != null) {
                    // Both weather fields are overwritten, so a skipped or failed side clears any
                    // earlier value. For example, an entry with a future departure and a past
                    // arrival keeps only originWeather, and destinationWeather becomes null.
                    updatedMap[key] = existing.copy(
                        originWeather = departureWeather,
                        destinationWeather = arrivalWeather
                    )
                }
            }
        }

        // weatherLoading goes back to false here, after every entry has been awaited, including
        // entries that got no weather.
        viewModel.mutableUiState.update {
            it.copy(
                flightStatusUIData = updatedMap,
                weatherLoading = false
            )
        }
    }
}
