/*
 * Adapts the identify response flow into a flow of public key and grant token pairs, caching both
 * values on the repository as a side effect of collection.
 */
package app.otp.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import retrofit2.Response

class PublicKeyFlow(
    private val source: Flow<Resource<Response<String>>>,
    private val repo: OtpRepositoryImpl,
) : Flow<Resource<Pair<String?, String?>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Pair<String?, String?>>>) {
        source.collect { value ->
            collector.emit(
                when (value.status) {
                    Status.SUCCESS -> {
                        // Public key comes from the body, grant token from the response headers
                        value.data?.let {
                            repo.publicKey = it.body()
                            // A missing grant-token header yields null, which overwrites any
                            // earlier token.
                            repo.grantToken = it.headers()["grant-token"]
                        }

                        Resource.success(Pair(repo.publicKey, repo.grantToken))
                    }

                    Status.ERROR -> {
                        // Only the status name becomes the error message; any message or data from
                        // the source is dropped.
                        Resource.error(value.status.name, null)
                    }

                    Status.LOADING -> {
                        Resource.loading(null)
                    }
                },
            )
        }
    }
}
