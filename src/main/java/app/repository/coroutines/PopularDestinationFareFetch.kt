/*
 * Sends the given fare request unchanged to the fare calendar service's popular-destination
 * endpoint and returns that call's result directly.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest

class PopularDestinationFareFetch(
    private val repository: AppRepositoryImpl,
    private val request: PopularDestinationFareRequest
) {
    suspend fun fetch() =
        repository.fareCalendarApiService.getPopularDestinationFare(request)
}
