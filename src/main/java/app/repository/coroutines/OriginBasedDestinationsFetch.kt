/*
 * Serves the destinations reachable from one origin airport, reading the cached row from the DAO
 * before touching the network. The network is called only when no row exists, its destination list
 * is null or empty, or configureAPISync reports that a sync is due for its lastUpdatedTime with
 * the argument 4. Otherwise the cached row is emitted once as success. Network results from
 * networkBoundResource pass through DestinationsCollector, which converts each Resource for the
 * caller's collector. Fresh payloads are emitted and then stored. A missing payload or an error
 * emits the earlier cached row instead.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.OriginBasedDestinationsResponse
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.configureAPISync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class OriginBasedDestinationsFetch(
    private val origin: String,
    private val repository: AppRepositoryImpl
) {
    suspend fun fetch(callback: FlowCollector<Resource<OriginBasedDestinations>?>) {
        // withContext keeps the DAO query on the IO dispatcher, and its result is null when
        // nothing is stored for this origin.
        val cachedData = withContext(Dispatchers.IO) {
            repository.originBasedDestinationsDao.getByOriginAirportCode(origin)
        }
        // Go to the network when nothing usable is cached or a sync is due
        if (cachedData == null || cachedData.destinationData.isNullOrEmpty() || configureAPISync(cachedData.lastUpdatedTime, 4)) {
            // flowOn moves only the upstream request onto IO, while collection and the callback
            // run in the caller's context.
            networkBoundResource(
                { repository.originBasedDestinationsService.getOriginBasedDestinations(origin) }
            )
                .flowOn(Dispatchers.IO)
                .collect(DestinationsCollector(origin, callback, repository, cachedData))
        } else {
            callback.emit(Resource.success(cachedData))
        }
    }

    class DestinationsCollector(
        private val origin: String,
        private val callback: FlowCollector<Resource<OriginBasedDestinations>?>,
        private val repository: AppRepositoryImpl,
        private val cachedData: OriginBasedDestinations?
    ) : FlowCollector<Resource<OriginBasedDestinationsResponse>> {
        override suspend fun emit(value: Resource<OriginBasedDestinationsResponse>) {
            handleResource(value)
        }

        suspend fun handleResource(resource: Resource<OriginBasedDestinationsResponse>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    val data = resource.data?.responsePayload?.data
                    if (data != null) {
                        // The current time is saved with the row, so a later fetch can judge
                        // whether this copy has gone stale.
                        var originBasedDestinations = OriginBasedDestinations(
                            origin,
                            ArrayList(data),
                            System.currentTimeMillis()
                        );
                        // The caller is sent the new list before the insert, so it gets it even if
                        // the write is slow or throws.
                        callback.emit(Resource.success(originBasedDestinations))
                        repository.originBasedDestinationsDao.insert(
                            originBasedDestinations
                        )
                    } else {
                        callback.emit(Resource.success(this.cachedData))
                    }
                }

                // Fall back to whatever was cached
                Status.ERROR -> {
                    // The error is reported as success carrying cachedData, which is null when
                    // nothing was cached, so callers never see an error status from this path.
                    callback.emit(Resource.success(this.cachedData))
                }

                Status.LOADING -> {
                    callback.emit(Resource.loading(null))
                }
            }
        }
    }
}
