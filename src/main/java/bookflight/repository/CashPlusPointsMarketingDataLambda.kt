/*
 * Wraps the cash plus points marketing call as a suspend function object, so
 * getCashPlusPointsMarketingData can hand it to networkBoundResource; each invoke calls
 * cashPlusPoints with the stored params.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.Flow

class CashPlusPointsMarketingDataLambda(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
) : suspend () -> BookFlightMarketingResponse {
    override suspend fun invoke(): BookFlightMarketingResponse {
        return repository.cashPlusPointsApiService.cashPlusPoints(params)
    }
}
