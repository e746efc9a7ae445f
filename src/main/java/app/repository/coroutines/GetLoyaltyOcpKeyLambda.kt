/*
 * Fetches the loyalty OCP key and hands only successful results to the caller's collector. The
 * request runs inside networkBoundResource, and flowOn moves that upstream work to the IO
 * dispatcher. Each emitted value goes first through SuccessResourceFilter, which drops any
 * resource whose status is not SUCCESS. What remains reaches LoyaltyOcpKeyCollector, which casts
 * it back to the typed Resource for the caller.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

internal class GetLoyaltyOcpKeyLambda(
    private val repository: AppRepositoryImpl,
) {
    class LoyaltyOcpKeyRequest(private val repository: AppRepositoryImpl) {
        suspend operator fun invoke() = repository.loyaltyApiKeyService.getLoyaltyOCPData()
    }

    class LoyaltyOcpKeyCollector(
        private val downstream: FlowCollector<Resource<OCPKeyResponse>>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The generic argument is erased at runtime, so this cast only checks that the value
            // is a Resource; the filter upstream has already made the same check.
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as Resource<OCPKeyResponse>)
        }
    }

    suspend operator fun invoke(
        collector: FlowCollector<Resource<OCPKeyResponse>>,
    ) {
        networkBoundResource { LoyaltyOcpKeyRequest(repository)() }
            .flowOn(Dispatchers.IO)
            .collect(SuccessResourceFilter(LoyaltyOcpKeyCollector(collector)))
    }
}
