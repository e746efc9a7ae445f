/*
 * Wraps the concession-types request as a suspend function value, so callers can invoke it like
 * any other no-argument fetch.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionsTypesResponse
import javax.inject.Inject

class FetchConcessionTypes @Inject constructor(
    private val repository: BookFlightRepositoryImpl
) : suspend () -> ConcessionsTypesResponse {
    override suspend operator fun invoke() = repository.bookFlightApiService.getConcessionTypes()
}
