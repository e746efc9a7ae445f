package bookflight.repository

import javax.inject.Inject

class FetchPointsMarketingData @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
) {
    /**
     * Goes through the loyalty booking service and returns the response unmapped.
     */
    suspend operator fun invoke() = repository.loyaltyBookingApiService.getPointsMarketingData(params)
}
