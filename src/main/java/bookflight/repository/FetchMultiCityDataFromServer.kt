package bookflight.repository

import javax.inject.Inject

class FetchMultiCityDataFromServer @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String,String>
) {
    /**
     * Goes through the cash-plus-points service, not the book-flight service.
     */
    suspend operator fun invoke() = repository.cashPlusPointsApiService.getMultiCityData(params)
}
