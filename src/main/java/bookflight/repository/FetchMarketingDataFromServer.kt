/*
 * Requests marketing data from the booking API's encrypted endpoint and passes the injected
 * parameter map through unchanged, exposed as a callable suspend function.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import javax.inject.Inject

class FetchMarketingDataFromServer @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
) : suspend () -> BookFlightMarketingResponse {
    override suspend operator fun invoke() = repository.bookFlightApiService.marketingUrlEncrypted(params)
}
