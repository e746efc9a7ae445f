/*
 * Sends the injected parameter map to the loyalty service's bookWithPoint call, exposed as a
 * no-argument suspend function returning the marketing response.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import javax.inject.Inject

class FetchPointsMarketingData @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
) : suspend () -> BookFlightMarketingResponse {
    override suspend operator fun invoke() = repository.loyaltyBookingApiService.bookWithPoint(params)
}
