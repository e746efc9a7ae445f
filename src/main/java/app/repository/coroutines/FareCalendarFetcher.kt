/*
 * Each invocation requests fare calendar data from fareCalendarApiService, using the request
 * object supplied at construction.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest

class FareCalendarFetcher(private val repo: AppRepositoryImpl, private val fareCalendarRequest: FareCalendarRequest) {
    suspend operator fun invoke() = repo.fareCalendarApiService.getFareCalendarData(fareCalendarRequest)
}
