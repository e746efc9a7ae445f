/*
 * Fetches the OCP key and passes only successful results to the caller's collector.
 * networkBoundResource wraps the request, and flowOn runs that upstream work on the IO dispatcher.
 * OcpKeyCollector reads each Resource's status itself. The loyalty variant instead routes values
 * through the shared, untyped SuccessResourceFilter.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

internal class GetOcpKeyLambda(
    private val repository: AppRepositoryImpl,
) {
    class OcpKeyRequest(private val repository: AppRepositoryImpl) {
        suspend operator fun invoke() = repository.ocpApiService.getOCPData()
    }

    class OcpKeyCollector(
        private val downstream: FlowCollector<Resource<OCPKeyResponse>>,
    ) : FlowCollector<Resource<OCPKeyResponse>> {
        override suspend fun emit(value: Resource<OCPKeyResponse>) {
            when (value.status) {
                // Values with any other status, such as loading or error, are dropped without a
                // trace, so the caller's collector only ever receives successful responses.
                Status.SUCCESS -> downstream.emit(value)
                else -> {}
            }
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Resource<OCPKeyResponse>>) {
        networkBoundResource { OcpKeyRequest(repository)() }
            .flowOn(Dispatchers.IO)
            .collect(OcpKeyCollector(collector))
    }
}
