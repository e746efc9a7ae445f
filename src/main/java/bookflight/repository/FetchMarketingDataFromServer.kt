package bookflight.repository

import javax.inject.Inject

class FetchMarketingDataFromServer @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
) {
    /**
     * Params are fixed at construction, so each call sends the same map.
     */
    suspend operator fun invoke() = repository.bookFlightApiService.getMarketingData(params)
}
