/*
 * Sends the injected parameters to a voucher booking endpoint through the booking API's generic
 * marketingUrl call and returns the marketing response.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import app.di.modules.BackendUrl
import javax.inject.Inject

class FetchVoucherMarketingData @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
) : suspend () -> BookFlightMarketingResponse {
    override suspend operator fun invoke() =
        repository.bookFlightApiService.marketingUrl(
            url = BackendUrl.of("https://api-mobile.example/common/v1/voucher/booking-params"),
            requestMap = params
        )
}
