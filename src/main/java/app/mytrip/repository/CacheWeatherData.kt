/*
 * Fetches a weather forecast for one location, journey and date through networkBoundResource and
 * awaits it. On SUCCESS, it converts the payload with toWeatherData and writes it to the local
 * trips store.
 */
package app.mytrip.repository

import kotlinx.coroutines.CoroutineScope
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.features.mytrip.core.models.weather.toWeatherData

class CacheWeatherData(
    private val repository: MyTripRepositoryImpl,
    private val location: String,
    private val journeyId: String,
    private val date: String
) {
    suspend operator fun CoroutineScope.invoke() {
        networkBoundResource {
            repository.weatherApiService.getForecast(date, location, journeyId)
        }.await().apply {
            // Any other status leaves the store untouched. A null payload or a null conversion
            // result also writes nothing.
            if (this.status == Status.SUCCESS) {
                val weatherData = this.data?.toWeatherData(location, journeyId, date)
                weatherData?.let {
                    repository.myTripsDao.syncWeatherData(listOf(weatherData))
                }
            }
        }
    }
}
