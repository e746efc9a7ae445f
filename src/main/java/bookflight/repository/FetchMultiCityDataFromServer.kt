/*
 * Runs a multi-city search through the cash-plus-points service with the injected parameters,
 * returning the response under the same marketing type as the other fetches.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import javax.inject.Inject

class FetchMultiCityDataFromServer @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String,String>
) : suspend () -> BookFlightMarketingResponse {
    override suspend operator fun invoke() = repository.cashPlusPointsApiService.searchMultiCity(params)
}
